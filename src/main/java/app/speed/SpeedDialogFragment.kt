package app.speed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.session.MediaController
import app.util3.Strings
import com.app.mobile.ui.videoplayer.R
import binding.DialogSpeedBinding
import app.player.MediaControllerHelper
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import config.AppConfig
import util.SpeedUtil
import kotlinx.coroutines.launch

class SpeedDialogFragment() : DialogFragment() {
    private lateinit var controller: MediaController
    private lateinit var binding: DialogSpeedBinding

    constructor(controller: MediaController) : this() {
        this.controller = controller
    }

    // Re-created by the system, the dialog has no player controller to drive: it closes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::controller.isInitialized) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogSpeedBinding.inflate(layoutInflater)

        return activity?.let { activity ->
            val currentSpeed = controller.playbackParameters.speed
            binding.speedValue.text = currentSpeed.toString()
            binding.appConfig.speed = SpeedUtil.roundSpeed(currentSpeed, 1)

            lifecycleScope.launch {
                binding.switchView.isChecked = MediaControllerHelper.readSwitchState(controller)
            }

            binding.appConfig.addListener(AdBaseAdapter(binding, this))

            binding.btnIncrease.setOnClickListener { increaseSpeed(binding, it) }
            binding.btnDecrease.setOnClickListener { decreaseSpeed(binding, it) }
            binding.btnReset.setOnClickListener { resetSpeed(binding, it) }
            binding.btnSpeed0_2.setOnClickListener { setSpeed0_2x(binding, it) }
            binding.btnSpeed0_5.setOnClickListener { setSpeed0_5x(binding, it) }
            binding.btnSpeed1.setOnClickListener { setSpeed1x(binding, it) }
            binding.btnSpeed1_5.setOnClickListener { setSpeed1_5x(binding, it) }
            binding.btnSpeed2.setOnClickListener { setSpeed2x(binding, it) }
            binding.btnSpeed2_5.setOnClickListener { setSpeed2_5x(binding, it) }
            binding.btnSpeed3.setOnClickListener { setSpeed3x(binding, it) }
            binding.btnSpeed3_5.setOnClickListener { setSpeed3_5x(binding, it) }
            binding.btnSpeed4.setOnClickListener { setSpeed4x(binding, it) }
            binding.switchView.setOnCheckedChangeListener { _, isChecked -> onSwitchChanged(this, isChecked) }

            AlertDialogBuilder(activity, 0).setTitle(getString(R.string.playback_speed))
                .setView(binding.root).create()
        } ?: throw IllegalStateException(Strings.decode("", ""))
    }

    companion object {
        private fun increaseSpeed(binding: DialogSpeedBinding, view: View) {
            if (binding.appConfig.speed < 4.0f) binding.appConfig.speed = SpeedUtil.roundSpeed(binding.appConfig.speed + 0.1f, 1)
        }

        private fun decreaseSpeed(binding: DialogSpeedBinding, view: View) {
            if (binding.appConfig.speed > 0.2f) binding.appConfig.speed = SpeedUtil.roundSpeed(binding.appConfig.speed - 0.1f, 1)
        }

        fun applySpeedOnly(binding: DialogSpeedBinding, dialogFragment: SpeedDialogFragment, appConfig: AppConfig, speed: Float, fromUser: Boolean) {
            applySpeed(binding, dialogFragment, appConfig, speed, fromUser)
        }

        /** 应用速度 */
        private fun applySpeed(binding: DialogSpeedBinding, dialogFragment: SpeedDialogFragment, appConfig: AppConfig, speed: Float, fromUser: Boolean) {
            val roundedSpeed = SpeedUtil.roundSpeed(binding.appConfig.speed, 1)
            MediaControllerHelper.setPlaybackSpeed(dialogFragment.controller, roundedSpeed)
            binding.speedValue.text = roundedSpeed.toString()
        }

        private fun resetSpeed(binding: DialogSpeedBinding, view: View) {
            binding.appConfig.speed = 1f
        }

        private fun setSpeed0_2x(binding: DialogSpeedBinding, view: View) {
            binding.appConfig.speed = 0.2f
        }

        private fun setSpeed0_5x(binding: DialogSpeedBinding, view: View) {
            binding.appConfig.speed = 0.5f
        }

        private fun setSpeed1x(binding: DialogSpeedBinding, view: View) {
            binding.appConfig.speed = 1.0f
        }

        private fun setSpeed1_5x(binding: DialogSpeedBinding, view: View) {
            binding.appConfig.speed = 1.5f
        }

        private fun setSpeed2x(binding: DialogSpeedBinding, view: View) {
            binding.appConfig.speed = 2.0f
        }

        private fun setSpeed2_5x(binding: DialogSpeedBinding, view: View) {
            binding.appConfig.speed = 2.5f
        }

        private fun setSpeed3x(binding: DialogSpeedBinding, view: View) {
            binding.appConfig.speed = 3.0f
        }

        private fun setSpeed3_5x(binding: DialogSpeedBinding, view: View) {
            binding.appConfig.speed = 3.5f
        }

        private fun setSpeed4x(binding: DialogSpeedBinding, view: View) {
            binding.appConfig.speed = 4.0f
        }

        private fun onSwitchChanged(dialogFragment: SpeedDialogFragment, isChecked: Boolean) {
            MediaControllerHelper.writeSwitchState(dialogFragment.controller, isChecked)
        }
    }
}
