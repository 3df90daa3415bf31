/*
 * Shows a splash screen that asks the view model to load an ad, then leaves through one exit path.
 * The exit runs either when a timeout fires or when the view model's progress flow emits false. A
 * true emission instead shows any held ad in the ad container. The exit path cancels the timeout,
 * builds a task stack of follow-up screens, sends it as one PendingIntent and finishes the
 * activity. Any held ad is released in onDestroy.
 */
package app.splash

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import app.util3.StringDecoder as StringCodec
import app.config.AppLifecycleTracker
import logging.Logger
import app.settings.Clock
import app.util.gone
import app.util.visible
import app.shortcut.ShortcutHelper
import app.video.LayoutFragment
import kotlinx.coroutines.delay
import ui.binding.SplashBinding

class SplashActivity : BaseActivity<SplashBinding>() {

    override val binding: SplashBinding by viewBinding({ layoutInflater -> SplashBinding.inflate(layoutInflater) })
    private val vm: SplashViewModel by viewModels()

    /**
     * Only read in this class: used for showing in the progress observer and released in
     * onDestroy.
     */
    private var loadedAd: AdLoader.LoadedAd? = null

    // Same instance for posting and removing the splash timeout.
    private val timeoutRunnable = Runnable { startAdFlow() }

    override fun initViews() {
        AdEventSender.Instance.onSplashOpen()
        vm.loadAd(this)
        // Guarantees the splash exits through startAdFlow after AppConfig.SPLASH_TIMEOUT_MS even
        // if progress never emits false.
        binding.root.postDelayed(timeoutRunnable, AppConfig.SPLASH_TIMEOUT_MS)
    }

    override fun observeData() {
        launch {
            vm.progress.collect { value ->
                Logger.tag(StringCodec.decode("", "")).d(StringCodec.decode("", "") + value)
                // Any value other than true or false falls to the empty branch and changes
                // nothing.
                when (value) {
                    true -> {
                        // 显示广告浮层
                        binding.adContainer.visible()
                        loadedAd?.show(
                            host = this@SplashActivity,
                            container = binding.adContainer,
                            forwarder = AdEventForwarder(this@SplashActivity)
                        )
                    }
                    false -> {
                        // 结束广告
                        binding.loadingView.gone()
                        startAdFlow()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the held ad through AdLoader before the activity is torn down, and clears the
        // reference.
        loadedAd?.let { ad -> AdLoader.destroy(ad) }
        loadedAd = null
        super.onDestroy()
    }

    private fun startAdFlow() {
        // Cancels the pending timeout, so it cannot trigger a second exit after the progress path
        // has already run.
        binding.root.removeCallbacks(timeoutRunnable)
        relaunchTask()
        AdEventSender.Instance.onSplashClose(false);
    }

    @SuppressLint("RestrictedApi")
    private fun relaunchTask() {
        launch {
            app.App.instance().onSplashFinished()
            // Waits an extra 300 ms only while Clock.isElapsed() reports false.
            if (!Clock.isElapsed()) {
                delay(300L)
            }
            val taskStackBuilder = TaskStackBuilder.create(this@SplashActivity)

            // If this is the only activity in the task, add LayoutFragment to the stack.
            if (AppLifecycleTracker.instance.lazyInstance.nonExemptCount <= 1 ||
                extraUrl == StringCodec.decode("", "")) {
                val link = Intent(this@SplashActivity, LayoutFragment::class.java)
                if (extraUrl == StringCodec.decode("", "")) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                intent.putExtra(StringCodec.decode("", ""), extraUrl)
                taskStackBuilder.addNextIntent(link)
            }

            // A matching extraUrl has its prefix stripped, and the intent built from it by
            // ShortcutHelper is stacked on top.
            if (extraUrl?.startsWith(StringCodec.decode("", "")) == true &&
                extraUrl != StringCodec.decode("", "")) {
                taskStackBuilder.addNextIntent(
                    ShortcutHelper.extractUrl(
                        this@SplashActivity,
                        extraUrl!!.removePrefix(
                            StringCodec.decode("", "")),
                        StringCodec.decode("", "")))
            }
            // Send the stack only when something was added to it.
            if (!taskStackBuilder.getIntents().isEmpty()) {
                try {
                    // From Android 12 (API 31) a PendingIntent must declare mutability, so
                    // FLAG_IMMUTABLE is used there. Older versions use FLAG_ONE_SHOT.
                    val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_ONE_SHOT
                    }
                    taskStackBuilder.getPendingIntent(/* requestCode= */ 0, /* flag= */ pendingIntentFlag)
                        .send()

                } catch (e: PendingIntent.CanceledException) {
                    // A cancelled intent is only logged. finish still runs afterwards.
                    e.printStackTrace()
                }
            }
            // Runs on every path, whether or not a stack was sent.
            finish()
        }
    }
}
