package app.video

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
class ImagePreviewTest {

    // The preview opened the way the media picker opens it (the picture's path as the extra, whose key is a
    // hidden string): it shows the picture; back closes it. (Through the picker itself the path comes out of the
    // vault's JSON, whose keys are hidden strings too, so there every field reads the same value.)
    @Test
    fun previewShowsThePictureAndBackClosesIt() {
        val app = startApp()
        val picture = File(app.cacheDir, "a.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, VideoDetailActivity::class.java).putExtra("", picture.path)
        val preview = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()

        val binding = preview.createBinding()
        val image = binding.ivPicturePreview
        awaitOnMain { image.drawable != null }
        assertEquals(40, image.drawable.intrinsicWidth)

        binding.ivBack.performClick()
        assertTrue(preview.isFinishing)
    }
}
