/*
 * Reads the channel stored inside the installed APK file, located through the app context held by
 * ChannelManager. It tries the V2 signature block first and falls back to V1.
 */
package app.channel

import com.tencent.vasdolly.reader.ChannelReader
import java.io.File

class ApkChannelReader : ChannelSource {

    override fun getKind(): SourceKind {
        return SourceKind.Apk
    }

    override fun get(): String? {
        val sourceDir: File? =
            ChannelManager.getAppContext()?.getApplicationInfo()?.sourceDir?.let { File(it) }

        val channelByV2 = ChannelReader.getChannelByV2(sourceDir)
        return channelByV2 ?: ChannelReader.getChannelByV1(sourceDir)
    }
}
