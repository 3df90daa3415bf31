/*
 * A full-screen, undimmed dialog showing a percentage value, an endlessly spinning image and a
 * three-row list driven by SpinnerAdapter. setupViews fills the text from the arguments, hands the
 * items to the adapter with the first at status 2 and the others at 1, and starts the spinner.
 * After that the adapter advances the rows by itself. The lazy properties read the arguments and
 * the activity only when setupViews first touches them.
 */
package app.dialog

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.binding.DialogBinding
import app.config.BaseBindingDialogFragment
import app.util3.Strings

class SpinnerDialog(val cancelable: Boolean = false) : BaseBindingDialogFragment<DialogBinding>() {
    override fun getTrackingName(): String =
        (Strings.decode("", "")
        )
    override val isTrackingEnabled: Boolean  get() = false
    override fun getWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float =
        0.0f

    /**
     * With no arguments the value is 1332. With arguments that lack the entry it is 0.
     */
    val initialPercentSource: Int by lazy {
        arguments?.getInt(Strings.decode("", ""), 0) ?: 1332

    }

    val items: List<ProgressItem> by lazy {
        listOf<ProgressItem>(

            ProgressItem(2, Strings.decode("", "")),
            ProgressItem(1, Strings.decode("", "")),
            ProgressItem(1, Strings.decode("", "")),

            )
    }

    val adapter: SpinnerAdapter by lazy {
        SpinnerAdapter(requireActivity())
    }


    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        // Back-press cancelling follows the constructor flag, while touches outside never cancel.
        isCancelable = cancelable

        binding.apply {


            // Dividing as a float means 1332 is shown as 13.32.
            binding.percentText.text = (initialPercentSource / 100.0f).toString()
            adapter.updateItems(items, true)
            recyclerView.adapter = adapter
            val spinner = binding.spinnerImage
            startSpinAnimation(spinner)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBinding = DialogBinding.inflate(
        requireContext().getSystemService(Strings.decode("", "")) as LayoutInflater, container, false
    )

    fun startSpinAnimation(image: ImageView) {
        val animator = ObjectAnimator.ofFloat(image, Strings.decode("", ""), 0f, 360f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        // Repeats indefinitely. Unlike the adapter's step animation, it has no listener attached.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }

    /**
     * Removes this fragment from the manager before showing it again. Any exception thrown by
     * either step is caught and ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (ignored: Exception) {
        }
    }

}
