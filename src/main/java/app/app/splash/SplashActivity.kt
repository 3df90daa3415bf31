/*
 * Drives the splash screen from the launch states emitted by SplashViewModel. Each state shows one
 * of two privacy dialogs, runs the setup steps, closes the activity, or (on Ready) may start crash
 * reporting, initialises the app and passes control to LaunchGate, whose success and failure
 * callbacks both open MainActivity. A second collector watches an app-wide flag flow and reloads a
 * stored setting when the flag is true. Both collectors run in lifecycleScope, so they stop when
 * the activity is destroyed.
 */
package app.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import callback.ResultCallback
import app.channel.ChannelManager
import com.b.w.mobile.ui.core.R
import com.tencent.bugly.crashreport.CrashReport
import common.AppEvents
import app.util3.StringDecoder
import app.launch.LaunchGate
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.util3.AppInitializer
import app.launch.LaunchState
import app.video.PrivacyDialog
import app.video.PrivacyDialogFragment
import app.prefs.PreferenceStore as KeyValueStore
import app.config.ResourceStrings

class SplashActivity : BaseActivity() {
    private val model: SplashViewModel by viewModels()

    private val privacyDialog by lazy { PrivacyDialog() }
    private val privacyDialogFragment by lazy { PrivacyDialogFragment() }
    private val resultState by lazy { MutableStateFlow<Boolean?>(null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are swallowed while the splash is shown
        val cb = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { }
        }
        // Passing the activity as lifecycle owner ties the callback to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, cb)

        observeLaunchState()
        observeEvents()
    }

    private fun observeLaunchState() {
        lifecycleScope.launch {
            // States are handled one at a time, so a suspending branch holds back handling of the
            // next state until it returns.
            model.state.collect { state ->
                when (state) {
                    LaunchState.ShowPrivacyDialog ->
                        privacyDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                    // Unlike Ready, this path also calls setupListeners and ends with
                    // setupFinished.
                    LaunchState.Setup -> {
                        setupViews()
                        setupData()
                        setupListeners()
                        setupObservers()
                        setupFinished()
                    }
                    LaunchState.Ready -> {
                        // Crash reporting is only set up for one channel
                        if (StringDecoder.decode("", "") == ChannelManager.getChannel()) {
                            val strategy = CrashReport.UserStrategy(application)
                            // The device model is lowercased with the default locale before it
                            // goes into the strategy.
                            strategy.setDeviceModel(Build.MODEL.lowercase(Locale.getDefault()))
                            strategy.setAppChannel(ChannelManager.getChannel())
                            strategy.setAppVersion(StringDecoder.decode("", ""))
                            strategy.setAppPackageName(StringDecoder.decode("", ""))
                            CrashReport.setIsDevelopmentDevice(application, false)
                            CrashReport.initCrashReport(
                                application,
                                ResourceStrings.getString(R.string.bugly_app_id),
                                false,
                                strategy
                            )
                        }
                        // AppInitializer.init runs after the views are set up and before data
                        // setup.
                        setupViews()
                        AppInitializer.init()
                        setupData()
                        setupObservers()
                        // This one-second pause runs inside the collector, so it also postpones
                        // handling of any later state.
                        delay(1000L)
                        // Both outcomes open MainActivity, so a LaunchGate failure does not keep
                        // the user on the splash screen.
                        LaunchGate.start(object : ResultCallback {
                            override fun onSuccess() {
                                openMain()
                            }

                            override fun onFailure() {
                                openMain()
                            }
                        })
                        // startLoading runs as soon as LaunchGate.start returns, not after either
                        // callback fires.
                        startLoading()
                    }
                    LaunchState.ShowPrivacyDialogFragment ->
                        privacyDialogFragment.show(supportFragmentManager, StringDecoder.decode("", ""))
                    // Exit closes the splash without opening MainActivity.
                    LaunchState.Exit -> finish()
                }
            }
        }
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            AppEvents.flagFlow().collect { value ->
                if (value) {
                    // Only a true flag gets here; the stored boolean falls back to true when no
                    // value has been saved, and refreshConfig runs after it is applied.
                    settings.enabled = KeyValueStore.getInstance()
                        .getBoolean(StringDecoder.decode("", ""), true)
                    refreshConfig()
                }
            }
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing after startActivity removes the splash, so Back from MainActivity does not
        // return here.
        finish()
    }
}
