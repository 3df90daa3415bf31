package app.splash

import app.account2.CodeFormatter
import app.account2.UserManager
import adinit.AdInit
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import Efff7f546fE.ApiError
import app.config.AppConfigManager
import app.config.AppLifecycleTracker
import app.config.BaseDialogActivity
import base.NavigationTarget
import app.channel.ChannelManager
import com.b.w.mobile.ui.core.currentVariant
import app.util3.AppInitializer
import app.util3.StringDecoder
import consent.ConsentRequestParams
import consentflow.ConsentManager
import databinding.SplashBinding
import app.video.PrivacyDialog
import app.video.LayoutFragment
import app.video.PrivacyDialogFragment
import app.events.AdEventSender
import app.features.gate.FeatureGate
import ad.feed.BaseAdLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger as Logging
import neo.android.app.tjb.R
import app.ads2.NetworkStateReceiver
import app.notification.MainNotificationService
import overlay.DeviceCheck
import app.ads.overlay.HighlightDialogFragment
import ads.view.PremiumCheck
import app.settings.Clock
import app.shortcut.ShortcutHelper
import app.launch.DeviceIntents
import app.launch.LaunchGate
import app.launch.LaunchState
import app.launch.LaunchProgress
import app.launch.ProgressDriver
import app.launch.ProgressListener
import app.launch.SplashViewModel
import statusbar.StatusBarUtils
import ad.splash.StrategyFetcher
import app.task.TaskManagerImpl
import app.ads.FirstTaskManager
import ads.action.EventTracker
import app.util.ViewUtils
import app.wallet.WalletManager

open class SplashActivity :
    BaseDialogActivity(),
    AdEventListener,
    ProgressListener {

    val viewModel: SplashViewModel by viewModels()

    val binding: SplashBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SplashBinding.inflate(layoutInflater)
    }

    override fun createBinding() = binding

    override fun viewModel() = viewModel

    val adMode by lazy {
        when {
            viewModel.splashAdEnabled -> {
                if (currentVariant() == StringDecoder.decode("", "")) 1014 else 1010
            }
            viewModel.coldLaunch -> 1012
            else -> 1011
        }
    }

    val splashAdPlacement by lazy {
        if (viewModel.splashAdEnabled) 1012
        else if (currentVariant() == StringDecoder.decode("", "")) 1015 else 1013
    }

    val forceAd: Boolean by lazy {
        intent.getBooleanExtra(StringDecoder.decode("", ""), true)
    }

    val adStateFlow: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }

    val extraUrl: String? by lazy {
        intent.getStringExtra(StringDecoder.decode("", ""))
    }

    val notifyId: Int by lazy {
        intent.getIntExtra(StringDecoder.decode("", ""), 0)
    }

    private val adManager: LaunchProgress by lazy { createAdManager() }

    private val config: PrivacyDialogFragment by lazy { PrivacyDialogFragment() }

    private val analytics: PrivacyDialog by lazy { PrivacyDialog() }

    var statusText = ""

    private val minSplashMs = 10_000L

    val preferences: HighlightDialogFragment by lazy { HighlightDialogFragment() }

    private val permissions = arrayOf(StringDecoder.decode("", ""))

    private var loadedAd: AdFlyweight? = null

    private var adRequestTime = 0L

    private var splashShownTime = 0L

    var adsStarted = false

    var adVisible = false

    private var initialized = false

    override fun onProgress(progress: Int, repeatTimes: Int) {
        binding.progressBar.updateProgress(progress)
        if (statusText.isNotEmpty()) {
            binding.statusTextView.text = "$statusText $progress%"
        } else if (FeatureGate.isEnabled() && !PremiumCheck.isPremium()) {
            binding.statusTextView.text = getString(R.string.splash_loading_progress_alt, progress)
        } else {
            binding.statusTextView.text = getString(R.string.splash_loading_progress, progress)
        }
    }

    override fun onAdClicked() {
        EventTracker.trackAdClick(eventPrefix() + StringDecoder.decode("", ""))
    }

    override fun onAdDismissed() {
        viewModel.clearColdLaunchFlag()
        TaskManagerImpl.refresh()
        EventTracker.trackAdClose(eventPrefix() + StringDecoder.decode("", ""))
    }

    override fun pageName(): String = StringDecoder.decode(
        if (viewModel.splashAdEnabled) ""
        else if (viewModel.coldLaunch) "" else ""
    , "")

    override fun onAdError(adError: ApiError) {
        viewModel.clearColdLaunchFlag()
        showAdBanner()
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarStyle(this, true)
        AdInit.enabled = false
        val decorView = window.decorView
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        Logging.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + notifyId + StringDecoder.decode("", "") + extraUrl)

        if (notifyId != 0) {
            Logging.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + notifyId)
            NotificationManagerCompat.from(this).cancel(notifyId)
            EventTracker.track(pageName() + StringDecoder.decode("", "") + extraUrl)
            EventTracker.track(pageName() + StringDecoder.decode("", ""))
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                adStateFlow.collect { visible ->
                    adVisible = visible
                }
            }
        }

        lifecycleScope.launch {
            if (!AppInitializer.sessionActiveFlow.value) {
                delay(2000L)
            }
            awaitAdSetup()
        }

        if (DeviceIntents.isReferrerFromVendor(referrer)) {
            EventTracker.track(pageName() + StringDecoder.decode("", ""))
            AdEventSender.sender().flush()
            Clock.pendingUrl = StringDecoder.decode("", "")
        } else if (extraUrl != null) {
            EventTracker.track(pageName() + StringDecoder.decode("", "") + extraUrl)
            AdEventSender.sender().flush()
            Clock.pendingUrl = extraUrl
        } else if (viewModel.coldLaunch) {
            AdEventSender.sender().flush()
            Clock.pendingUrl = StringDecoder.decode("", "")
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }

    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        ViewUtils.setGone(binding.adContainer)
        EventTracker.trackAdShow(eventPrefix() + StringDecoder.decode("", ""))
        showAdBanner()
    }

    open fun canShowAd() = true

    fun navigationTarget(): NavigationTarget =
        if (AppLifecycleTracker.instance.nonExemptCount <= 1) NavigationTarget.Main else NavigationTarget.Back

    open fun proceedToNext() {
        startActivity(Intent(this, LayoutFragment::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    fun openMainScreen() {
        val intent = Intent(this, LaunchActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        startActivity(intent)
    }

    open fun onAdFlowFinished() {}

    private suspend fun awaitAdSetup() {
        if (initialized) return
        initialized = true

        AppConfigManager.fetchConfig()

        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.stateFlow.collect { state ->
                when (state) {
                    LaunchState.ShowPrivacyDialogFragment -> config.show(supportFragmentManager, StringDecoder.decode("", ""))
                    LaunchState.ShowPrivacyDialog -> analytics.show(supportFragmentManager, StringDecoder.decode("", ""))
                    LaunchState.Exit -> finish()
                    LaunchState.Ready -> {
                        AppInitializer.init()
                        LaunchGate.startLaunch()
                        configureAdView()
                    }
                    LaunchState.Setup -> configureAdView()
                    else -> {}
                }
            }
        }

        onAdFlowFinished()
    }

    open fun createAdManager(): LaunchProgress {
        return ProgressDriver(this, this)
    }

    fun eventPrefix(): String =
        if (extraUrl == StringDecoder.decode("", "")) StringDecoder.decode("", "") else pageName()

    open fun createService(): Service = MainNotificationService()

    fun isValidPackage(): Boolean {
        val expectedPackageName = StringDecoder.decode("", "")
        val packageNames = listOf(
            expectedPackageName,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        val isMatch1 = packageName == packageNames[0]
        val isMatch2 = packageName == packageNames[1]
        val isMatch3 = packageName == packageNames[2]
        val isValidAdMode = adMode == 1010 || adMode == 1014
        val condition1 = !isMatch2 && !isMatch3 && !isMatch1
        val condition2 = isValidAdMode && !isMatch1
        val condition3 = !isValidAdMode && isMatch1
        val isMatchingVariant = currentVariant() == StringDecoder.decode("", "")
        if (isMatchingVariant) {
            if (isMatch1 && isValidAdMode) {
                logPermissionEvent()
            }
        }
        return if (isMatchingVariant) {
            condition1 || condition2 || condition3
        } else {
            !isMatch2 && !isMatch3 || isValidAdMode
        }
    }

    fun isSpecificDevice(): Boolean {
        val specificDeviceBrand = StringDecoder.decode("", "")
        return specificDeviceBrand.equals(Build.MANUFACTURER, ignoreCase = true) ||
                StringDecoder.decode("", "").equals(
                    Build.MANUFACTURER,
                    ignoreCase = true
                ) ||
                Build.MODEL.contains(StringDecoder.decode("", ""), ignoreCase = true)
    }

    private fun configureAdView() {
        Logging.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        AdEventSender.sender().flush()

        if (Clock.hasAgreedPrivacy() && !PremiumCheck.isPremium()) {
            styleAdContainer()
            if (canShowAd()) {
                if (notifyId != 0) {
                    // The splash look follows the keyword found in the notification link
                    when {
                        extraUrl?.contains(StringDecoder.decode("", "")) == true -> {
                            binding.adImage.setImageResource(com.mobile.ui.recall.R.drawable.recall_icon)
                            ViewUtils.setGone(binding.overlayView)
                            binding.progressBar.setColorStart(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setColorEnd(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
                            binding.statusTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                            statusText = StringDecoder.decode("", "")
                        }
                        extraUrl?.contains(StringDecoder.decode("", "")) == true ||
                                extraUrl?.contains(StringDecoder.decode("", "")) == true -> {
                            binding.adImage.setBackgroundResource(com.mobile.ui.recall.R.drawable.recall_bg_alpha)
                            binding.adImage.setImageResource(0)
                            ViewUtils.setGone(binding.overlayView)
                            binding.progressBar.setColorStart(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setColorEnd(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
                            binding.statusTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                            statusText = StringDecoder.decode("", "")
                        }
                        extraUrl?.contains(StringDecoder.decode("", "")) == true -> {
                            binding.adImage.setBackgroundResource(com.mobile.ui.recall.R.drawable.recall_bg_beta)
                            binding.adImage.setImageResource(0)
                            ViewUtils.setGone(binding.overlayView)
                            binding.progressBar.setColorStart(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setColorEnd(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
                            binding.statusTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                            statusText = StringDecoder.decode("", "")
                        }
                        extraUrl?.contains(StringDecoder.decode("", "")) == true ||
                                extraUrl?.contains(StringDecoder.decode("", "")) == true -> {
                            binding.adImage.setBackgroundResource(com.mobile.ui.recall.R.drawable.recall_bg_gamma)
                            binding.adImage.setImageResource(0)
                            ViewUtils.setGone(binding.overlayView)
                            binding.progressBar.setColorStart(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setColorEnd(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
                            binding.statusTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                            statusText = StringDecoder.decode("", "")
                        }
                        extraUrl?.contains(StringDecoder.decode("", "")) == true ||
                                extraUrl?.contains(StringDecoder.decode("", "")) == true -> {
                            binding.adImage.setBackgroundResource(com.mobile.ui.recall.R.drawable.recall_bg_gamma)
                            binding.adImage.setImageResource(0)
                            ViewUtils.setGone(binding.overlayView)
                            binding.progressBar.setColorStart(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setColorEnd(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
                            binding.statusTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                            statusText = StringDecoder.decode("", "")
                        }
                        extraUrl?.contains(StringDecoder.decode("", "")) == true ||
                                extraUrl?.contains(StringDecoder.decode("", "")) == true ||
                                extraUrl?.contains(StringDecoder.decode("", "")) == true -> {
                            binding.adImage.setBackgroundResource(com.mobile.ui.recall.R.drawable.recall_bg_delta)
                            binding.adImage.setImageResource(0)
                            ViewUtils.setGone(binding.overlayView)
                            binding.progressBar.setColorStart(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setColorEnd(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
                            binding.statusTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                            statusText = if (extraUrl?.contains(StringDecoder.decode("", "")) == true) {
                                StringDecoder.decode("", "")
                            } else if (extraUrl?.contains(StringDecoder.decode("", "")) == true) {
                                StringDecoder.decode("", "")
                            } else {
                                StringDecoder.decode("", "")
                            }
                        }
                        extraUrl?.contains(StringDecoder.decode("", "")) == true ||
                                extraUrl?.contains(StringDecoder.decode("", "")) == true -> {
                            binding.adImage.setBackgroundResource(com.mobile.ui.recall.R.drawable.recall_bg_epsilon)
                            binding.adImage.setImageResource(0)
                            ViewUtils.setGone(binding.overlayView)
                            binding.progressBar.setColorStart(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setColorEnd(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
                            binding.statusTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                            statusText = StringDecoder.decode("", "")
                        }
                        extraUrl?.contains(StringDecoder.decode("", "")) == true ||
                                extraUrl?.contains(StringDecoder.decode("", "")) == true -> {
                            binding.adImage.setBackgroundResource(com.mobile.ui.recall.R.drawable.recall_bg_zeta)
                            binding.adImage.setImageResource(0)
                            ViewUtils.setGone(binding.overlayView)
                            binding.progressBar.setColorStart(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setColorEnd(Color.parseColor(StringDecoder.decode("", "")))
                            binding.progressBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
                            binding.statusTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                            statusText = StringDecoder.decode("", "")
                        }
                    }
                }
                ViewCompat.animate(binding.rootView)
                    .alpha(1f)
                    .setDuration(400)
                    .start()
            }

            TaskManagerImpl.serverCache
            FirstTaskManager.start()
            UserManager.refreshUserInfo(lifecycleScope, null)
            WalletManager.launchJobs()

            if (ChannelManager.getChannel() != StringDecoder.decode("", "")) {
                startBackgroundService()
            }

            NetworkStateReceiver.register(application)
        } else {
            styleAdContainer()
        }

        if (viewModel.shouldShowSplashAd(forceAd)) {
            EventTracker.trackAdRequest(eventPrefix() + StringDecoder.decode("", ""))
            if (viewModel.splashAdEnabled || viewModel.coldLaunch) {
                StrategyFetcher.fetchStrategy(
                    onSuccess = {
                        EventTracker.trackAdRequest(pageName() + StringDecoder.decode("", ""))
                        loadAd()
                    },
                    onFailed = {
                        EventTracker.trackAdRequest(pageName() + StringDecoder.decode("", ""))
                        loadAd()
                    }
                )
            } else {
                loadAd()
            }
        } else {
            if (viewModel.splashAdEnabled || viewModel.coldLaunch) {
                StrategyFetcher.fetchStrategy(
                    onSuccess = {},
                    onFailed = {}
                )
            }
            startAdFlow()
        }

        val versionText = CodeFormatter.getDisplayVersion(this)
        val versionTextView = TextView(this).apply {
            text = versionText
            setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            tag = StringDecoder.decode("", "")
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            val margin = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.version_text_margin_bottom).toInt()
            setMargins(0, 0, 0, margin)
        }
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        rootView?.addView(versionTextView, layoutParams)
    }

    fun showLoadedAd(adFlyweight: AdFlyweight? = null) {
        if (adMode != 1010 && adMode != 1014 || adFlyweight == null) {
            runWithMinDelay { reportSplashStart() }
        } else {
            UserManager.queryEcpmLevel(
                FirstTaskManager.totalAdClicks,
                adFlyweight is BaseAdLoader
            ) {
                runWithMinDelay { reportSplashStart() }
            }
        }
    }

    private fun runWithMinDelay(onEnd: () -> Unit) {
        if (viewModel.checkSplashAdEligible(forceAd)) {
            lifecycleScope.launch {
                val remainingTime = minSplashMs - (SystemClock.elapsedRealtime() - adRequestTime)
                delay(remainingTime.coerceAtLeast(2000L))
                EventTracker.trackAdRequest(eventPrefix() + StringDecoder.decode("", ""))
                splashShownTime = SystemClock.elapsedRealtime()
                AdLoader.getInstance().loadAd(
                    splashAdPlacement,
                    adFallOutCallback = object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            loadedAd = adFlyweight
                            onEnd()
                        }

                        override fun onTimeout() {
                            onEnd()
                        }
                    },
                    coroutineScope = lifecycleScope
                )
            }
        } else {
            adStateFlow.value = false
            onEnd()
        }
    }

    private fun loadAd() {
        adRequestTime = SystemClock.elapsedRealtime()
        AdLoader.getInstance().loadAd(
            adMode,
            adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    EventTracker.trackAdLoad(eventPrefix() + StringDecoder.decode("", ""))
                    if (ShortcutHelper.canUseShortcuts() && StringDecoder.decode("", "") == extraUrl) {
                        AdLoader.getInstance().preloadAd(1020)
                    }
                    if (navigationTarget() == NavigationTarget.Main) {
                        openMainScreen()
                        EventTracker.track(
                            eventPrefix() + StringDecoder.decode("", ""),
                            params = mapOf(StringDecoder.decode("", "") to navigationTarget().label())
                        )
                    }
                    lifecycleScope.launch {
                        loadedAd = adFlyweight
                        adFlyweight.show2(this@SplashActivity, binding.adContainer, this@SplashActivity)
                    }
                    showLoadedAd(adFlyweight)
                }

                override fun onTimeout() {
                    if (navigationTarget() == NavigationTarget.Main) {
                        openMainScreen()
                    }
                    EventTracker.trackAdLoad(eventPrefix() + StringDecoder.decode("", ""))
                    adManager.reset()
                    viewModel.clearColdLaunchFlag()
                    showLoadedAd()
                    showAdBanner()
                }
            },
            coroutineScope = lifecycleScope
        )
    }

    override fun onAdShown() {}

    private fun reportSplashStart() {
        if (FeatureGate.isEnabled() && !PremiumCheck.isPremium() && !DeviceCheck.isEmulator()) {
            AdLoader.getInstance().preloadAd(1021)
        }
    }

    open fun checkAndLaunchWhenReady() {
        if (FeatureGate.isEnabled() && !PremiumCheck.isPremium() &&
            !DeviceCheck.isEmulator() && FirstTaskManager.isEligible
        ) {
            if (currentVariant() == StringDecoder.decode("", "")) {
                val owner = ProcessLifecycleOwner.get()
                owner.lifecycleScope.launch {
                    val remainingTime = minSplashMs - (SystemClock.elapsedRealtime() - splashShownTime)
                    delay(remainingTime.coerceAtLeast(0L))
                    AdLoader.getInstance().preloadAd(1026)
                    AdLoader.getInstance().preloadAd(2005)
                }
            } else {
                AdLoader.getInstance().preloadAd(2001)
            }
        }
    }

    fun logPermissionEvent() {
        AdLoader.getInstance().preloadAd(1023)
    }

    private fun requestStoragePermissions() {
        val logger = Logging.withTag(StringDecoder.decode("", ""))
        AdEventSender.sender().flush()
        logger.info(Clock.shouldRequestPermissions().toString())
        AdEventSender.sender().flush()
        if (Clock.shouldRequestPermissions()) {
            ActivityCompat.requestPermissions(this, permissions, 1001)
        }
    }

    open fun startBackgroundService() {
        val serviceIntent = Intent(this, createService().javaClass)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logging.withTag(StringDecoder.decode("", "")).log(
                StringDecoder.decode("", "")
            )
            Logging.withTag(StringDecoder.decode("", "")).log(
                StringDecoder.decode("", "")
            )
            EventTracker.track(pageName() + StringDecoder.decode("", ""))
            startForegroundService(serviceIntent)
        } else {
            Logging.withTag(StringDecoder.decode("", "")).log(
                StringDecoder.decode("", "")
            )
            EventTracker.track(pageName() + StringDecoder.decode("", ""))
            startService(serviceIntent)
        }
    }

    fun styleAdContainer() {
        if (FeatureGate.isEnabled() && !PremiumCheck.isPremium()) {
            val layoutParams = binding.progressBar.layoutParams
            layoutParams.height = resources.getDimension(R.dimen.splash_progress_height_alt).toInt()
            binding.progressBar.layoutParams = layoutParams
            binding.progressBar.setColorStart(resources.getColor(R.color.splash_progress_start_alt))
            binding.progressBar.setColorEnd(resources.getColor(R.color.splash_progress_end_alt))
            binding.progressBar.setStrokeWidth(resources.getDimension(R.dimen.splash_progress_stroke_alt))
            binding.progressBar.setGradientColors(
                resources.getColor(R.color.splash_progress_gradient_start_alt),
                resources.getColor(R.color.splash_progress_gradient_end_alt)
            )
        } else {
            val layoutParams = binding.progressBar.layoutParams
            layoutParams.height = resources.getDimension(R.dimen.splash_progress_height).toInt()
            binding.progressBar.layoutParams = layoutParams
            binding.progressBar.setColorStart(resources.getColor(R.color.splash_progress_start))
            binding.progressBar.setColorEnd(resources.getColor(R.color.splash_progress_end))
            binding.progressBar.setStrokeWidth(resources.getDimension(R.dimen.splash_progress_stroke))
            binding.progressBar.setGradientColors(
                resources.getColor(R.color.splash_progress_gradient_start),
                resources.getColor(R.color.splash_progress_gradient_end)
            )
        }
        ViewUtils.setVisible(binding.progressBar)
        binding.progressBar.maxValue = adManager.getProgress()
        adManager.start(true)
    }

    private fun showAdBanner() {
        ViewUtils.setVisible(binding.bannerView)
        lifecycleScope.launch {
            if (navigationTarget() == NavigationTarget.Main) {
                openMainScreen()
                EventTracker.track(
                    eventPrefix() + StringDecoder.decode("", ""),
                    params = mapOf(StringDecoder.decode("", "") to navigationTarget().label())
                )
            }
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                adStateFlow.collect { visible ->
                    if (visible) {
                        requestStoragePermissions()
                    }
                }
            }
        }
    }

    open fun onNavigationHandled() {}

    open fun startAdFlow() {
        adsStarted = true
        EventTracker.track(pageName() + StringDecoder.decode("", ""))
        lifecycleScope.launch {
            delay(200L)
            if (navigationTarget() == NavigationTarget.Main) {
                openMainScreen()
                EventTracker.track(
                    eventPrefix() + StringDecoder.decode("", ""),
                    params = mapOf(StringDecoder.decode("", "") to navigationTarget().label())
                )
            }
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (adStateFlow.value) {
                    adManager.start(true)
                }
                adStateFlow.value = true
            }
        }
    }

    open fun requestConsent() {
        val params = ConsentRequestParams()
        params.debugMode = false
        ConsentManager.requestConsent(this, params, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager.onDestroy()
        UserManager.updateDailyCounter()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logging.withTag(StringDecoder.decode("", "")).log(
                    StringDecoder.decode("", "")
                )
                EventTracker.track(pageName() + StringDecoder.decode("", ""))
            } else {
                Logging.withTag(StringDecoder.decode("", "")).log(
                    StringDecoder.decode("", "")
                )
                EventTracker.track(pageName() + StringDecoder.decode("", ""))
            }
        }
    }

}
