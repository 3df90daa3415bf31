/*
 * Shows a screen with a back button and an on/off toggle icon. The toggle's starting state comes
 * from a stored boolean preference, defaulting to false. Each tap flips FeatureToggle, logs an
 * analytics event, adds or clears the window's FLAG_SECURE and redraws the icon. The current state
 * lives only in a local variable captured by the click listener and is not written back to the
 * preference.
 */
package com.app.mobile.ui.videoplayer

import app.prefs.PreferenceStore
import ads.action.Analytics
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import databinding.ActivityVideoPlayerBinding
import statusbar.StatusBarUtils
import app.util3.StringDecoder
import app.util.FeatureToggle

class VideoPlayerActivity2 : BaseDialogActivity() {


    /**
     * Inflated once on first access; createBinding returns this same instance, so every
     * createBinding() call reaches the same views.
     */
    private val binding: ActivityVideoPlayerBinding by lazy {
        ActivityVideoPlayerBinding.inflate(layoutInflater)
    }
    private val viewModel: ResourceViewModel by viewModels<ResourceViewModel>()


    override fun pageName(): String = StringDecoder.decode("", "")

    override fun initViews() {
        // At startup only the icon reflects this value; FeatureToggle and FLAG_SECURE change only
        // on a click.
        var fullScreen = PreferenceStore.getInstance()
            .getBoolean(StringDecoder.decode("", ""), false)
        StatusBarUtils.setStatusBarLightMode(this, true)
        updateFullscreenIcon(fullScreen)

        createBinding().backBtn.setOnClickListener { onBackClick(it) }
        createBinding().fullscreenIcon.setOnClickListener {
            // Storing the returned value keeps the next tap's input in step with the state just
            // applied.
            fullScreen = onFullscreenClick(fullScreen, it)
        }
    }

    override fun createBinding(): ActivityVideoPlayerBinding = binding

    override fun viewModel(): ResourceViewModel = viewModel

    fun updateFullscreenIcon(fullscreen: Boolean){
        if(fullscreen){
            createBinding().fullscreenIcon.setImageDrawable(
                resources.getDrawable(R.drawable.ic_toggle_on)
            )
        }else{
            createBinding().fullscreenIcon.setImageDrawable(
                resources.getDrawable(R.drawable.ic_toggle_off)
            )
        }
    }

    private fun onBackClick(it: View) {
        finish()
    }

    // Switches the state and returns the new one
    private fun onFullscreenClick(fullscreen: Boolean, it: View): Boolean {
        // Example: with state true, a tap disables FeatureToggle, clears FLAG_SECURE and returns
        // false; the next tap enables it, adds the flag and returns true.
        if (fullscreen) {
            FeatureToggle.disable()

            val message = StringDecoder.decode("", "")
            Analytics.logEvent(message)

            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            FeatureToggle.enable()

            val message = StringDecoder.decode("", "")
            Analytics.logEvent(message)

            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Toggle fullscreen
        val toggled = !fullscreen
        updateFullscreenIcon(toggled)
        return toggled
    }
}
