package app.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.config.BaseBindingDialogFragment
import app.databinding.LoadingDialogBinding
import app.util3.Strings

class LoadingDialog2 : BaseBindingDialogFragment<LoadingDialogBinding>() {
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        startRotation(binding.keyDayMode)
    }

    override fun getTrackingName(): String = Strings.decode("", "")

    fun startRotation(image: ImageView) {
        ObjectAnimator.ofFloat(image, Strings.decode("", ""), 0f, 360f).apply {
            duration = 800
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            viewAnimators += this
        }.start()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingDialogBinding {
        return LoadingDialogBinding.inflate(
            requireContext().getSystemService(Strings.decode("", "")) as LayoutInflater,
            container, false
        )
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (ignored: Exception) {
        }
    }
}
