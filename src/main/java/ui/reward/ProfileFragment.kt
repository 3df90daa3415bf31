/*
 * Drives a profile screen that shows the player's name, avatar, level and coin balance, and turns
 * taps into login, feedback and rewarded-ad flows. initViews wires the listeners and starts
 * collectors on UserManager.userInfo and RxBus.coinCount, so user info is cached in PlayerState
 * and the balance text animates between values. The login button runs checkLoginThen and then
 * submitFeedback, whose slider sheet confirm loads ad slot 2000. The fragment is its own ad
 * callback: onAdLoaded shows the ad, and onReward reports an AdRecord under the fragment's uuid.
 * Auth results arrive through the event bus and, on confirm, load the same slot.
 */
package ui.reward

import ads.action.Analytics
import ads.flyweight.AdLoader as AdRenderer
import ads.flyweight.AdEventListener
import app.account.PlayerState
import app.account.saveContent
import app.account2.ActionCallback
import app.account2.UserManager
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.BaseBindingFragment
import app.config.BaseDialogActivity
import app.dialog.ImageBottomSheet
import app.reward.task.AdRecord
import app.task.TaskManagerImpl as LocalTasks
import app.util.formatLongHundredths as formatPercentLong
import auth.AuthResult
import auth.WxLoginManager as LoginHelper
import databinding.ProfileFragmentBinding
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import imageloader.ImageLoaders
import Efff7f546fE.ApiError as AdError
import app.util3.StringDecoder
import app.util.ToastUtils
import app.display.ScreenUtils
import statusbar.StatusBarUtils
import app.wallet.WalletManager as RxBus
import app.ads.overlay.SliderSheet
import sheet.toCashAmount
import app.ads.overlay2.TextViewUpdateListener as TextCountUpListener
import eventbus.EventBusCore
import eventbus.EventBusProvider
import app.channel.ChannelManager
import app.events.AdEventSender as ServiceRegistry
import app.settings.Clock
import app.settings.FeatureFlags
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.proto.GetUinfo
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers

/**
 * 奖励页面 - 显示金币余额，提供金币提取功能
 * 
 * 功能：
 * - 金币余额展示
 * - 金币提取入口
 */
class ProfileFragment : BaseBindingFragment<ProfileFragmentBinding>(), AdCallback,
    AdEventListener, ActionCallback {

    /**
     * A single bottom sheet that showCoinDialog reuses and dismissDialog closes; it stays null
     * until showCoinDialog first runs.
     */
    var dialog: ImageBottomSheet? = null
    /**
     * Set only in onAdDismissed; once a roll assigns it, later rolls of 2 to 4 keep the previous
     * value rather than clearing it.
     */
    var adSlotId: Int? = null
    /**
     * Task key passed to LocalTasks.reportTask in onReward; initViews replaces it with the
     * fragment argument, or with the decoded default when that argument is absent.
     */
    var uuid = StringDecoder.decode("", "")

    companion object {
        @JvmStatic
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    override val screenName: String get() {
        return StringDecoder.decode("", "")
    }

    /**
     * Preloads slot 2000, the slot that loadAd and loadRewardAdNow later request. It also pushes
     * the avatar down by the status bar height before binding the cached PlayerState values.
     */
    override fun initViews() {
        AdLoader.instance.preloadAd(2000)
        (binding.ivAvatar.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,
            StatusBarUtils.getStatusBarHeight(requireContext()), 0, 0)
        uuid = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")

        binding.tvName.text = PlayerState.cachedUserId
        binding.tvUserId.text = PlayerState.cachedUserId
        binding.tvLevel.text = String.format(StringDecoder.decode("", ""), PlayerState.levelTier.toString())
        binding.btnLogin.setOnClickListener { onLoginRequiredClick(it) }
        // Skips null emissions; each non-null response goes to bindUserInfo, which updates both
        // the views and the PlayerState cache.
        lifecycleScope.launchWhenCreated {
            UserManager.userInfo.collect { resp ->
                resp?.let { onUserInfoLoaded(it) }
            }
        }
        binding.btnCoin.setOnClickListener { onCoinClick(it) }
        binding.btnSettings.setOnClickListener { onSettingsClick(it) }
        val avatarView = binding.ivAvatar
        // In this fragment cachedToken holds the avatar URL; bindUserInfo writes the server avatar
        // into it, so the next initViews starts from the last loaded image.
        val avatarUrl = PlayerState.cachedToken
        val imageLoader: ImageLoader = ImageLoaders.imageLoader(avatarView.context)
        val requestBuilder = ImageRequest.Builder(avatarView.context)
        requestBuilder.data(avatarUrl)
        val targetBuilder = requestBuilder.target(avatarView)
        targetBuilder.transformations(CircleCropTransformation())
        targetBuilder.crossfade(true)
        imageLoader.enqueue(targetBuilder.build())
        binding.tvHighlight.text = buildHighlightedText()
        setUnderlinedText()

        binding.tvHelp.setOnClickListener { onHelpClick(it) }
        lifecycleScope.launchWhenCreated {
            // The first emission, while the text is empty, writes money divided by
            // LocalTasks.instance.progress with no animation. Later emissions parse the current
            // text as a Float and animate over 400 ms to LocalTasks.toCashAmount(money), so the
            // text has to stay parseable between updates. For example, text "1.5" and a converted
            // value of 2.0 animate from 1.5 to 2.0, speeding up toward the end.
            RxBus.coinCount.collect { money ->
                val tvMoney = binding.tvCoinCount
                if (tvMoney.text.isEmpty()) {
                    tvMoney.text = (money / LocalTasks.instance.progress).toString()
                } else {
                    val textCurrent = tvMoney.text.toString()
                    val floatCurrent = textCurrent.toFloat()
                    val floatCalculate = LocalTasks.toCashAmount(money)
                    val animator = ValueAnimator.ofFloat(floatCurrent, floatCalculate)
                        .setDuration(400)
                    val textBefore = StringDecoder.decode("", "")
                    val textAfter = StringDecoder.decode("", "")
                    val textValue = textBefore + textAfter + ""
                    animator.interpolator = AccelerateInterpolator()
                    animator.addUpdateListener(TextCountUpListener(tvMoney, textValue))
                    animator.start()
                }
            }
        }
        binding.tvCoinCount.text = PlayerState.money.formatPercentLong()

        // Observe auth results delivered through the event bus while the view is started
        val onAuthResult: (AuthResult) -> Unit = {
            LoginHelper.handleAuthResponse(requireActivity() as BaseDialogActivity, it,
                object : ActionCallback {
                    // Login was confirmed through the auth flow: it is tracked, and then slot 2000
                    // is loaded via loadInterstitialAd.
                    override fun onConfirm() {
                        Analytics.trackLogin(StringDecoder.decode("", ""))
                        loadInterstitialAd()
                    }

                    override fun onDismiss2() {
                        //do nothing
                    }

                    override fun onRetry() {
                        //do nothing
                    }

                    override fun onError() {
                        //do nothing
                    }
                })
        }
        // The observer is keyed by the AuthResult class name and delivers only while this fragment
        // is at least STARTED. Delivery runs on the main dispatcher and is not re-posted when the
        // caller is already on the main thread.
        val immediate = Dispatchers.Main.immediate
        val state = Lifecycle.State.STARTED
        val eventBus = EventBusProvider.get(EventBusCore::class.java)
        val name = AuthResult::class.java.name
        eventBus.observeEvent(this, name, state, immediate, false, onAuthResult)
    }

    /**
     * These fragment-level ActionCallback methods do nothing; the auth flow uses its own anonymous
     * callback in initViews.
     */
    override fun onDismiss2() {
        // callback - no action needed
    }

    override fun onConfirm() {
        // callback - no action needed
    }

    override fun onRetry() {
    }

    override fun onAdShown() {
    }

    /**
     * Joins a decoded prefix, the channel, the current time and the feature flags into one string.
     * The server cache is loaded before the time is read and cleared right after. The result goes
     * to saveContent behind another decoded prefix.
     */
    fun logDeviceInfo() {
        var deviceInfo = StringDecoder.decode("", "")
        deviceInfo = deviceInfo + ChannelManager.getChannel() + StringDecoder.decode("", "")
        ServiceRegistry.getServerCache().load()
        deviceInfo = deviceInfo + Clock.getCurrentTimeMillis() + StringDecoder.decode("", "")
        ServiceRegistry.getServerCache().clear()
        deviceInfo = deviceInfo + FeatureFlags.getFlags()
        saveContent(StringDecoder.decode("", "") + deviceInfo)
    }

    /**
     * Colors the first occurrence of highlightText inside fullText with text_highlight.
     * highlightText must occur in fullText, because indexOf returns -1 otherwise and the span
     * would start before the text.
     */
    fun buildHighlightedText(): SpannableString {
        val resources: Resources = requireContext().resources
        val fullText = StringDecoder.decode("", "")
        val highlightText = StringDecoder.decode("", "")

        val spannableString = SpannableString(fullText)
        val color = ResourcesCompat.getColor(
            resources,
            R.color.text_highlight,
            requireContext().theme
        )

        val highlightColor = ForegroundColorSpan(color)

        val startIndex = fullText.indexOf(highlightText)
        val endIndex = startIndex + highlightText.length

        spannableString.setSpan(
            highlightColor,
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannableString
    }

    /**
     * Tracks the click with the login state as a parameter. Logged-in users run yesLogin
     * immediately; others start the Wx login and yesLogin is not kept, so the action runs only on
     * a later tap after login.
     */
    fun checkLoginThen(yesLogin: () -> Unit) {
        val isLoggedIn = UserManager.isLoggedIn()
        Analytics.trackClick(StringDecoder.decode("", ""),
            params = mapOf(StringDecoder.decode("", "") to isLoggedIn))
        if (isLoggedIn) {
            yesLogin()
        } else {
            LoginHelper.startWxLogin(requireActivity() as BaseDialogActivity)
            Analytics.trackLogin(StringDecoder.decode("", ""))
        }
    }

    /**
     * Dismisses only when the sheet is attached; allowing state loss lets this run after the state
     * has been saved.
     */
    fun dismissDialog() {
        if (dialog?.isAdded == true) {
            dialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Null responses and empty fields are ignored, so an empty nickname keeps the cached name.
     * Non-empty values are cached in PlayerState first and then shown, with tvName and tvUserId
     * getting the same text.
     */
    fun bindUserInfo(userInfo: GetUinfo.GetUserInfoResp?) {
        userInfo?.let {
            if (it.avatar.isNotEmpty()) {
                PlayerState.cachedToken =userInfo.avatar
                val avatarView = binding.ivAvatar
                val avatarUrl = PlayerState.cachedToken
                val imageLoader: ImageLoader = ImageLoaders.imageLoader(avatarView.context)
                val requestBuilder = ImageRequest.Builder(avatarView.context)
                requestBuilder.data(avatarUrl)
                val targetBuilder = requestBuilder.target(avatarView)
                targetBuilder.transformations(CircleCropTransformation())
                targetBuilder.crossfade(true)
                imageLoader.enqueue(targetBuilder.build())
            }
            if (it.nickname.isNotEmpty()) {
                PlayerState.cachedUserId =userInfo.nickname
                binding.tvName.text = PlayerState.cachedUserId
                binding.tvUserId.text = PlayerState.cachedUserId
            }
        }
    }

    /**
     * Requests slot 2000 with this fragment as callback and the lifecycle scope, so the outcome is
     * reported to this fragment's AdCallback methods.
     */
    fun loadAd() {
        AdLoader.instance.loadAd(2000, adFallOutCallback = this, coroutineScope = lifecycleScope)
    }

    /**
     * Notifies the host, then renders the ad into the scroll view with this fragment as its
     * listener.
     */
    override fun onAdLoaded(adFlyweight: AdRenderer) {
        notifyHostShown()
        adFlyweight.show(
            requireActivity(),
            binding.scrollView,
            this
        )
    }

    /**
     * After an ad closes, this refreshes slot 1040, sized to the screen width and banner height.
     * It then rolls 1 to 5: 1 picks slot 1030, 5 picks 1020, and 2 to 4 leave adSlotId as it was.
     * For example, a first roll of 3 leaves it null, so nothing more loads; after a roll of 1,
     * later rolls of 2 to 4 load 1030 again.
     */
    override fun onAdDismissed() {
        AdLoader.instance.refreshAd(
            1040,
            ScreenUtils.getWidth(requireActivity()),
            resources.getDimension(com.b.w.mobile.ui.core.R.dimen.banner_height).toInt(
            )
        )
        val randomAdList = (1..5).random()
        when (randomAdList) {
            1 -> {
                adSlotId = 1030
            }
            5 -> {
                adSlotId = 1020
            }
        }
        if (adSlotId != null) {
            AdLoader.instance.loadAd(adSlotId!!)
        }
    }

    /**
     * Error and timeout both show a status toast and still notify the host, as onAdLoaded does.
     */
    override fun onAdError(adError: AdError) {
        ToastUtils.showStatusInfo(StringDecoder.decode("", ""))
        notifyHostShown()
    }

    override fun onTimeout() {
        ToastUtils.showStatusInfo(StringDecoder.decode("", ""))
        notifyHostShown()
    }

    override fun onError() {
    }

    /**
     * The uuid parameter is the ad's own id and goes into the AdRecord, while this.uuid, the
     * fragment's task key, is the first argument to reportTask.
     */
    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String,
    ) {
        showHint(StringDecoder.decode("", ""))
        LocalTasks.reportTask(
            this.uuid, AdRecord(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )
    }

    /**
     * Shows a hint and then requests slot 2000. loadRewardAd reaches this same request, and loadAd
     * makes it without the hint.
     */
    fun loadRewardAdNow() {
        showHint(StringDecoder.decode("", ""))
        AdLoader.instance.loadAd(2000, adFallOutCallback = this, coroutineScope = lifecycleScope)
    }

    fun loadRewardAd() {
        loadRewardAdNow()
    }

    fun loadInterstitialAd() {
        loadAd()
    }

    /**
     * Creates the sheet once and reuses it. If it is already attached, it is dismissed before show
     * is called again.
     */
    fun showCoinDialog() {
        if (dialog == null) {
            dialog = ImageBottomSheet()
        }
        if (dialog?.isAdded == true) {
            dialog?.dismissAllowingStateLoss()
        }
        if (dialog != null) {
            dialog?.show(childFragmentManager, StringDecoder.decode("", ""))
        }
    }

    fun showHelpDialog() {
        LevelRewardDialog().show(childFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Fires an implicit intent whose action is the package name plus a decoded suffix, so some
     * activity must declare that action for startActivity to resolve it.
     */
    fun openSettings() {
        val intent = Intent()
        intent.action = requireActivity().getPackageName() + StringDecoder.decode("", "")
        startActivity(intent)
    }

    /**
     * Underlines the whole help_text string and replaces tvHelp's text with it.
     */
    fun setUnderlinedText() {
        val text = requireContext().resources.getString(R.string.help_text)
        val spannableString = SpannableString(text)
        val underlineSpan = UnderlineSpan()

        spannableString.setSpan(
            underlineSpan,
            0,
            text.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvHelp.text = spannableString
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProfileFragmentBinding.inflate(inflater, container, false)

    /**
     * The money and level checks below only show toasts and do not return, so the slider sheet
     * opens whenever the text is non-empty. For example, hasMinimumMoney true with levelTier 5
     * shows a toast and then the sheet, while levelTier 17 shows only the sheet.
     */
    fun submitFeedback() {
        if (binding.etFeedback.text == null) return
        if (TextUtils.isEmpty(binding.etFeedback.text)) {
            ToastUtils.showStatusInfo(StringDecoder.decode("", ""))
            return
        }
        if (PlayerState.hasMinimumMoney) {
            if (PlayerState.levelTier < 17) {
                ToastUtils.showStatusInfo(StringDecoder.decode("", ""))
            }
        } else {
            ToastUtils.showStatusInfo(StringDecoder.decode("", ""))
        }

        val sliderSheet = SliderSheet.newInstance()
        // Confirming the sheet leads to loadRewardAd, which shows a hint and loads slot 2000.
        sliderSheet.onConfirm = { loadRewardAd() }
        sliderSheet.show(childFragmentManager, StringDecoder.decode("", ""))
    }

    fun onUserInfoLoaded(resp: GetUinfo.GetUserInfoResp) {
        bindUserInfo(resp)
    }

    fun onSubmitClick() {
        submitFeedback()
    }

    fun onLoginRequiredClick(view: View) {
        checkLoginThen { onSubmitClick() }
    }

    /**
     * A zero coinCount shows a toast and stops. Otherwise the formatted PlayerState.money fills
     * the feedback field, which submitFeedback then checks for emptiness.
     */
    fun onCoinClick(view: View) {
        Analytics.trackClick(StringDecoder.decode("", ""))
        if (RxBus.coinCount.value == 0) {
            ToastUtils.showStatusInfo(StringDecoder.decode("", ""))
            return
        }
        binding.etFeedback.setText(PlayerState.money.formatPercentLong())
    }

    fun onSettingsClick(view: View) {
        openSettings()
    }

    fun onHelpClick(view: View) {
        Analytics.trackClick(StringDecoder.decode("", ""))
        showHelpDialog()
    }

    /**
     * Rewrites the balance from PlayerState.money without animation on every resume; the coinCount
     * collector then animates from this text on its next emission.
     */
    override fun onResume() {
        super.onResume()
        val money = PlayerState.money
        binding.tvCoinCount.text = money.formatPercentLong()
    }
}
