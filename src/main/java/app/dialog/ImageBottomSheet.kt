/*
 * Shows a full-screen, heavily dimmed dialog that plays an animated loading resource in its image
 * view. setupViews builds a Coil ImageLoader whose animated-image decoder depends on the platform
 * level. It then enqueues a request for the raw resource with binding.image as its target. show
 * first removes any earlier transaction for this fragment, then shows it, and only prints any
 * exception from either step.
 */
package app.dialog

import app.config.BaseBindingDialogFragment
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import databinding.BottomSheetImageBinding
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

class ImageBottomSheet : BaseBindingDialogFragment<BottomSheetImageBinding>() {
    // 追踪名称
    override fun getTrackingName(): String = Strings.decrypt("", "")
    override fun getDimAmount(): Float = 0.85f

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun setupViews() {
        // Outside taps are switched off while isCancelable stays true, so the back key can still
        // cancel the dialog.
        setCanceledOnTouchOutside(false)
        isCancelable = true

        // 按系统版本选择动图解码器
        val imageLoader = ImageLoader.Builder(requireContext())
            .apply {
                components(ComponentRegistry.Builder().apply {
                    // ImageDecoderDecoder relies on the platform ImageDecoder, which only exists
                    // from API 28. Older devices fall back to GifDecoder.
                    if (Build.VERSION.SDK_INT >= 28) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }.build())
            }
            .build()

        val resId = R.raw.loading
        val request = ImageRequest.Builder(binding.image.context)
            .data(resId)
            .target(binding.image)
            .build()

        // Each setupViews call builds a new loader. The enqueue is asynchronous, and the decoded
        // frames are drawn into binding.image when ready.
        imageLoader.enqueue(request)
    }

    override val isTrackingEnabled: Boolean = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetImageBinding {
        return BottomSheetImageBinding.inflate(inflater, container, false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removing this instance first keeps a repeated show on the same object from hitting
            // an already-added fragment.
            manager.beginTransaction().remove(this).commit() // 清除之前事务
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
