package app.channel

import app.api.DeviceInfoCollector
import app.net.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ChannelTest {

    @Test
    fun theChannelWrittenIntoTheInstalledApkIsTheAppsChannelAndEveryRequestCarriesIt() {
        startApp()
        // Robolectric installs no APK: the test writes one with a channel in its zip comment (channel, its
        // length in two bytes, the reader's magic) and points the installed app at it
        val channel = "store-7"
        val apk = File.createTempFile("app", ".apk").apply { deleteOnExit() }
        ZipOutputStream(apk.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
            zip.closeEntry()
            zip.setComment(channel + String(charArrayOf(channel.length.toChar(), 0.toChar())) + "ltlovezh")
        }
        ChannelManager.getAppContext()!!.applicationInfo.sourceDir = apk.path

        assertEquals(channel, ChannelManager.getChannel())
        assertEquals(channel, ChannelManager.getChannelBySource(SourceKind.Apk))
        assertEquals(channel, DeviceInfoCollector.buildCommonParams().apkchn)
    }
}
