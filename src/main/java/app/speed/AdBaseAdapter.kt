package app.speed

import binding.DialogSpeedBinding
import com.google.android.material.slider.Slider
import config.AppConfig

// Applies the speed the slider moves to
class AdBaseAdapter(
    private val binding: DialogSpeedBinding,
    private val dialogFragment: SpeedDialogFragment
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        SpeedDialogFragment.applySpeedOnly(binding, dialogFragment, slider as AppConfig, value, fromUser)
    }
}
