package app.feed

import android.content.Intent
import android.graphics.Bitmap
import app.net.awaitOnMain
import app.net.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperPreviewTest {

    // A feed picture, opened the way the feed opens it (its address as the extra, whose key is a hidden string):
    // the preview shows it; back closes it. (Setting it stops in Robolectric's WallpaperManager for sdk 35, which
    // needs a class that android-all 35 lacks.)
    @Test
    fun previewShowsTheFeedPicture() {
        val app = startApp()
        val picture = File(app.cacheDir, "paper.png")
        picture.outputStream().use { Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, WallpaperPreviewActivity::class.java).putExtra("", picture.toURI().toString())
        val preview = Robolectric.buildActivity(WallpaperPreviewActivity::class.java, intent).setup().get()
        val binding = preview.createBinding()

        awaitOnMain { binding.ivPaper.drawable != null }
        assertEquals(90, binding.ivPaper.drawable.intrinsicHeight)

        binding.ivBack.performClick()
        assertTrue(preview.isFinishing)
    }
}
