/*
 * Hosts the main tabbed screen: a ViewPager2 paired with a TabLayout through TabLayoutMediator. A
 * subclass supplies the page adapter, and the view model's items flow supplies the tab list.
 * Selecting a tab restyles its custom view and plays a sound chosen by the item's function name.
 * From the second selection on, it may also load an ad for slot 1020 and show it over the layout.
 * FunctionName events on the event bus move the pager to the matching page. Back press returns to
 * page 0 first; on page 0 a second press within 2000 ms starts an exit flow that can show a dialog
 * and an ad before the platform back handling runs.
 */
package app.video

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.action.Analytics
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import ads.view.PremiumCheck
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.OverlayState as AdOverlay
import Efff7f546fE.ApiError
import app.calendar.CalendarReminders
import app.config.BaseDialogActivity
import app.config.FunctionName
import app.config.LifecycleScopes
import app.dialog.MessageDialog
import eventbus.EventBus
import eventbus.EventBusProvider
import app.features.gate.FeatureGate
import app.jsbridge.WebLauncher
import logging.Logger
import app.events.AdEventSender as ServiceRegistry
import app.settings.DeviceIdProvider
import app.sound.SoundManager
import statusbar.StatusBarUtils
import app.util.ToastUtils
import app.util.gone
import app.util.visible
import app.util3.Strings
import com.b.w.mobile.ui.core.ad.launchAd
import neo.android.ctscroge.tjb.R
import ui.binding.HomeBinding

/**
 * HomeActivity - Main activity of application
 * Uses ViewBinding and ViewModel
 *
 * Subclasses must implement abstract methods:
 * - createPageFragment(): to provide the tab adapter with pages
 * - createTabView(): to inflate custom tab view
 */
abstract class HomeActivity : BaseDialogActivity(),
    TabLayout.OnTabSelectedListener {


    /**
     * Lazy, so the layout is inflated once; createBinding returns this same instance and initViews
     * wires it, so both work on one view tree.
     */
    private val homeBinding by lazy {
        HomeBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity by viewModels(); its items flow feeds both the adapter pages and the
     * per-position lookups in updateTabView and onTabSelected.
     */
    private val homeViewModel: PrivacyViewModel by viewModels()

    /**
     * Built on first access from the subclass hook, so createPageFragment runs once;
     * getTabAdapter, observeTabs, observeSelectedTab and onBackPressed all share this one adapter.
     */
    private val fragmentFactory by lazy { createPageFragment() }

    /**
     * Sound player for tab sounds; onPause pauses it and onDestroy releases it.
     */
    val dataHolder by lazy {
        SoundManager.SoundPlayer()
    }


    /**
     * Time in ms of the previous back press on page 0; it starts at 0, so the first press always
     * lands in the toast branch.
     */
    var lastBackPressTime = 0L
    /**
     * A second back press on page 0 within this many milliseconds of the previous one starts the
     * exit flow.
     */
    val backPressIntervalMs = 2000
    /**
     * Position of the last selected tab; configureTab compares each new tab's position against it
     * to style that tab as selected or not.
     */
    var selectedTabIndex = 0
    /**
     * Counts onTabSelected calls; while it is 0 the ad block is skipped, so the first selection
     * never tries an ad.
     */
    var tabSwitchCount = 0

    /**
     * Create tab adapter for the ViewPager
     */
    abstract fun createPageFragment(): PageAdapter

    /**
     * Create custom view for tab
     * Each subclass provides its own tab layout src
     */
    abstract fun createTabView(inflater: LayoutInflater): View

    /**
     * Optional hook for subclasses to customize tab view after it's updated
     * Default implementation does nothing
     */
    open fun onTabConfigured(
        tab: TabLayout.Tab,
        isSelected: Boolean,
        position: Int
    ) {
    }

    /**
     * Order matters here: the selection listener is registered before the mediator attaches, so
     * selections made while tabs are populated reach onTabSelected. The adapter is also set before
     * attach, because TabLayoutMediator.attach throws if the pager has no adapter.
     */
    override fun initViews() {
        StatusBarUtils.setLightStatusBar(this@HomeActivity, true)
        homeBinding.apply {
            header.setOnClickListener {
                WebLauncher.open(this@HomeActivity)
            }
            tabLayout.addOnTabSelectedListener(this@HomeActivity)
            ServiceRegistry.AdEventSender.getInstance().flush()



            // The highlight background is used only when the dark-mode check passes and the user
            // is not premium; every other combination gets the default drawable.
            if (DeviceIdProvider.Clock.isDarkMode() && !PremiumCheck.isPremium()) {
                tabLayout.background =
                    AppCompatResources.getDrawable(this@HomeActivity, R.drawable.bg_tab_highlight)
            } else {
                tabLayout.background =
                    AppCompatResources.getDrawable(this@HomeActivity, R.drawable.bg_tab_default)
            }




            viewPager.adapter = getTabAdapter()
            // With swiping off, the page changes only through tab taps, FunctionName events or
            // back press.
            viewPager.isUserInputEnabled = false // Disable swipe between tabs
            // Keeps up to five pages on each side of the current one alive, so nearby tab
            // fragments are not recreated when switching.
            viewPager.offscreenPageLimit = 5

            // The third argument turns on auto-refresh, so tabs are rebuilt when the adapter
            // reports changes, which observeTabs triggers. The fourth turns off the smooth scroll,
            // and the lambda runs once for each tab created.
            TabLayoutMediator(
                tabLayout,
                viewPager,
                true,
                false, // No smooth scroll
            ) { tab, position ->
                configureTab(tab, position)
            }.attach()

            // Load data và quan sát changes
            homeViewModel.loadItems()
            observeTabs()
            observeSelectedTab()
        }


    }

    /**
     * Subclass hook. When it returns true, the exit flow shows AdCoinDialog instead of the message
     * dialog and the ad for slot 1012.
     */
    open fun shouldShowExitDialog(): Boolean {
        return false
    }

    /**
     * Configure tab when it's created or needs updating
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Set initial custom view
        if (tab.customView == null) {
            // A custom view is inflated only when the tab has none yet; tabs that the mediator
            // rebuilds start without one and get a fresh view here.
            tab.customView = createTabView(layoutInflater)
        }
        // Update view appearance
        updateTabView(tab, position == selectedTabIndex, position)
    }

    /**
     * Records the new position and restyles the tab before the sound and ad steps, so
     * selectedTabIndex is already current for the lookup below.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            selectedTabIndex = tab.position
            updateTabView(tab, true, tab.position)
        }
        val items = homeViewModel.items.value
        // The bounds check covers an items list that has not loaded or has shrunk; an empty list
        // has size 0 and skips the sounds entirely.
        if (selectedTabIndex >= 0 && selectedTabIndex < items.size) {
            when (items[selectedTabIndex].functionName) {
                // Only the first branch whose decoded constant equals the item's functionName
                // plays; an item that matches none of them plays nothing.
                Strings.decode("", "") -> {
                    dataHolder.play(
                        com.b.w.mobile.ui.core.R.raw.tab_sound_primary,
                        0
                    )
                }

                Strings.decode("", "") -> {
                    dataHolder.play(
                        com.b.w.mobile.ui.core.R.raw.tab_sound_secondary,
                        0
                    )
                }

                Strings.decode("", "") -> {
                    dataHolder.play(
                        com.b.w.mobile.ui.core.R.raw.tab_sound_tertiary,
                        0
                    )
                }
            }
        }

        // The ad needs an earlier selection, an enabled feature gate, a non-premium user and no
        // overlay already showing; if any check fails, only the counter below changes.
        if (tabSwitchCount > 0) {
            if (FeatureGate.isEnabled() && !PremiumCheck.isPremium() && !AdOverlay.isShowing()) {

                // If slot 1020 already has an ad available, it is loaded and shown; otherwise only
                // a preload is requested, so a later tab switch may find one ready.
                if (AdLoader.getInstance().hasAd(
                        1020,
                        0,
                        0
                    )
                ) {
                    AdLoader.getInstance().loadAd(
                        1020,
                        adFallOutCallback = object : AdCallback {
                            override fun onAdLoaded(adFlyweight: ads.flyweight.AdLoader) {
                                Analytics.trackShow(pageName() + Strings.decode("", ""))

                                // Preloads the next ad as soon as one arrives, so the following
                                // tab switch can show one without waiting.
                                AdLoader.getInstance().preloadAd(
                                    1020
                                )
                                // Shows the ad attached to the root layout of this screen; the
                                // callbacks below only record analytics and do not change tabs.
                                adFlyweight.show2(
                                    activity = this@HomeActivity,
                                    parentView = homeBinding.layout,
                                    flyweightShowCallback = object : AdEventListener {
                                        override fun onAdDismissed() {
                                            Analytics.trackFinish(pageName() + Strings.decode("", ""))
                                        }

                                        override fun onAdError(adError: ApiError) {
                                            Analytics.trackDismiss(pageName() + Strings.decode("", ""))
                                        }

                                        override fun onAdShown() {}

                                        fun onAdFailed() {
                                            Analytics.trackFail(pageName() + Strings.decode("", ""))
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
                                            // Passes the reward's uuid, adId and requestId to
                                            // ArgumentChecker before the reward is tracked.
                                            ArgumentChecker.checkArguments(
                                                "",
                                                "",
                                                uuid,
                                                "",
                                                "",
                                                adId,
                                                "",
                                                "",
                                                requestId
                                            )
                                            Analytics.trackReward(pageName() + Strings.decode("", ""))
                                        }
                                    }
                                )
                            }

                            override fun onTimeout() {
                                Analytics.trackShow(pageName() + Strings.decode("", ""))
                            }
                        },
                        coroutineScope = lifecycleScope
                    )
                } else {
                    AdLoader.getInstance().preloadAd(
                        1020
                    )
                }
            }
        }
        // Incremented after the ad block, so the check above sees only earlier selections; for
        // example the second selection sees 1.
        tabSwitchCount++
    }

    /**
     * Restyles the tab that lost selection; selectedTabIndex is left for onTabSelected to update.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            updateTabView(tab, false, tab.position)
        }
    }

    /**
     * Restyles a tab tapped again while already selected; the sound and ad steps in onTabSelected
     * do not run for it.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            updateTabView(tab, true, tab.position)
        }
    }

    /**
     * Restyles one tab's custom view from the item at the same position in the current items list.
     * onTabConfigured runs at the end even when the tab has no custom view.
     */
    fun updateTabView(tab: TabLayout.Tab, isSelected: Boolean, position: Int) {
        Logger.d("${Strings.decode("", "")}$position${Strings.decode("", "")}$isSelected")
        val customView: View? = tab.customView
        // Clipping is turned off on the tab view's parent and grandparent so content drawn past
        // the tab view's bounds stays visible.
        if (customView != null) {
            // Add clipChildren and clipToPadding to parent ViewGroups
            (customView.parent as ViewGroup).let { tabLayout ->
                tabLayout.clipChildren = false
                tabLayout.clipToPadding = false
                tabLayout.parent?.let { parent ->
                    (parent as ViewGroup).apply {
                        clipChildren = false
                        clipToPadding = false
                    }
                }
            }

            // Get tab item from ViewModel
            val items = homeViewModel.items.value

            // The tab position indexes the items list directly, so tabs and items have to stay in
            // the same order.
            val item = items[position]
            val textView = customView.findViewById<TextView>(R.id.tab_text)!!
            textView.setText(item.tabTextResId)
            // Selected tabs use black2 text and the selected icon; unselected tabs use gray1 and
            // the normal icon.
            textView.setTextColor(customView.resources.getColor(if (isSelected) R.color.black2 else R.color.gray1))
            val iconView = customView.findViewById<ImageView>(R.id.tab_icon)!!
            iconView.setImageResource(if (isSelected) item.tabSelectedIconResId else item.tabNormalIconResId)
            // For the adorn badge, NORMAL hides it, while HOT and NEW show it with their own
            // drawables. Any other value shows the view but keeps whatever image it already had.
            val adornIconView = customView.findViewById<ImageView>(R.id.tab_adorn_icon)!!

            // Show adorn icon
            if (item.tabAdorn == AnimatorUtils.NORMAL) {
                adornIconView.gone()
            } else {
                adornIconView.visible()
                when (item.tabAdorn) {
                    AnimatorUtils.HOT -> {
                        adornIconView.setImageResource(com.b.w.mob.ui.home.R.drawable.ic_tab_hot)
                    }

                    AnimatorUtils.NEW -> {
                        adornIconView.setImageResource(com.b.w.mob.ui.home.R.drawable.ic_tab_new)
                    }

                    else -> {
                    }
                }
            }
        }
        // Runs after the view is styled, so a subclass can override any of the settings above.
        onTabConfigured(tab, isSelected, position)
    }

    /**
     * Observe tabs from ViewModel and update the adapter
     */
    open fun observeTabs() {
        // Collection runs only while the lifecycle is at least CREATED. Each emission replaces the
        // adapter's pages and calls notifyDataSetChanged, which makes the auto-refreshing mediator
        // rebuild the tabs.
        lifecycleScope.launchWhenCreated {
            homeViewModel.items.collect { items ->
                fragmentFactory.pages = items
                fragmentFactory.notifyDataSetChanged()
            }
        }
    }


    /**
     * Observe selected Tab
     */
    open fun observeSelectedTab() {
        // Receives FunctionName events keyed by that class's name, delivered only while this
        // activity is at least STARTED, on Main.immediate. The handler jumps without animation to
        // the first page whose functionName matches; if no page matches, nothing happens.
        EventBusProvider.get(EventBus::class.java).observe(
            this,
            FunctionName::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { functionName: FunctionName ->
            fragmentFactory.pages.find { it.functionName == functionName.functionName }
                ?.let { tabItem ->
                    homeBinding.viewPager.setCurrentItem(fragmentFactory.pages.indexOf(tabItem), false)
                }
        }

    }


    /**
     * Handle back press to offer exit confirmation dialog.
     */
    @Suppress("MagicNumber", "ReturnCount")
    override fun onBackPressed() {

        // Back from any page other than 0 never leaves the screen. It either lets the current
        // fragment clear its binding, when the package and page pass the whitelist and the
        // fragment reports shouldHideStatusBar, or jumps to page 0.
        if (homeBinding.viewPager.currentItem != 0) {
            val currentFragment =
                fragmentFactory.pages[homeBinding.viewPager.currentItem].tabFragment

            if (PackageWhitelist.isAllowed(
                    packageName,
                    homeBinding.viewPager.currentItem
                ) && currentFragment.shouldHideStatusBar()
            ) {
                currentFragment.onBindingCleared()
            } else {
                homeBinding.viewPager.setCurrentItem(0, false)
            }
        } else {
            // Local exit flow. When the feature gate is off, the user is premium or an overlay is
            // showing, it goes straight to the platform back handling with no dialog or ad.
            fun exitDialog() {
                if (FeatureGate.isEnabled() && !PremiumCheck.isPremium() && !AdOverlay.isShowing()) {
                    if (shouldShowExitDialog()) {
                        val adCoinDialog = AdCoinDialog()
                        adCoinDialog.show(supportFragmentManager, Strings.decode("", ""))
                    } else {
                        // A non-cancelable dialog stays up while slot 1012 loads. Every load
                        // outcome below dismisses it, checking isAdded first so a dialog that is
                        // already gone is left alone.
                        val messageDialog = MessageDialog(
                            cancelable = false
                        ).apply {
                            setHint(Strings.decode("", ""))
                        }
                        messageDialog.show(supportFragmentManager, Strings.decode("", ""))
                        Analytics.trackDismiss(Strings.decode("", ""))
                        AdLoader.getInstance().loadAd(
                            1012,
                            adFallOutCallback = object : AdCallback {
                                override fun onAdLoaded(adFlyweight: ads.flyweight.AdLoader) {
                                    Analytics.trackShow(Strings.decode("", ""))
                                    // Shows the loaded ad through launchAd for the same slot. Only
                                    // onReward calls the platform back handling, so a dismissal or
                                    // error without a reward keeps the user on this screen.
                                    this@HomeActivity.launchAd(
                                        adSlot = 1012,
                                        adFlyweightShowCallback = object : AdEventListener {
                                            override fun onAdDismissed() {
                                                Analytics.trackFinish(Strings.decode("", ""))
                                            }

                                            override fun onAdError(adError: ApiError) {
                                                Analytics.trackFail(Strings.decode("", ""))
                                                // Dismisses with state loss allowed because the
                                                // error can arrive after the activity has saved its
                                                // state.
                                                if (messageDialog.isAdded) {
                                                    messageDialog.dismissAllowingStateLoss()
                                                }
                                                ToastUtils.showWithGravity(
                                                    Strings.decode("", ""),
                                                    Gravity.CENTER
                                                )
                                            }

                                            override fun onAdShown() {}

                                            fun onAdFailed() {
                                                Analytics.trackFail(Strings.decode("", ""))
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
                                                ArgumentChecker.checkArguments(
                                                    "",
                                                    "",
                                                    uuid,
                                                    "",
                                                    "",
                                                    adId,
                                                    "",
                                                    "",
                                                    requestId
                                                )
                                                Analytics.trackReward(Strings.decode("", ""))
                                                super@HomeActivity.onBackPressed()
                                            }

                                        }
                                    )

                                    // Dismisses the waiting dialog right after the ad is launched;
                                    // the exit itself waits for the reward callback.
                                    if (messageDialog.isAdded) {
                                        messageDialog.dismissAllowingStateLoss()
                                    }
                                }

                                // On timeout the dialog is dismissed and a toast is shown; the
                                // user stays on this screen and can press back again.
                                override fun onTimeout() {
                                    Analytics.trackShow(Strings.decode("", ""))
                                    if (messageDialog.isAdded) {
                                        messageDialog.dismissAllowingStateLoss()
                                    }
                                    ToastUtils.showWithGravity(Strings.decode("", ""), Gravity.CENTER)
                                }

                            }
                        )
                    }
                } else {
                    super@HomeActivity.onBackPressed()
                }
            }
            // check debounce pressed
            if (lastBackPressTime + backPressIntervalMs > System.currentTimeMillis()) {
                // Worked case: a press at t=10000 sets lastBackPressTime to 10000. A press at
                // 11500 satisfies 10000+2000 > 11500, so the exit flow runs. A press at 12500
                // instead shows the toast again and restarts the window.
                exitDialog()
            } else {
                if (FeatureGate.isEnabled() && !PremiumCheck.isPremium() && !AdOverlay.isShowing()) {
                    // Preloads slot 1012 on the first press under the same conditions the exit
                    // flow checks, so an ad is more likely to be ready for the second press.
                    AdLoader.getInstance().preloadAd(
                        1012
                    )
                }
                ToastUtils.showWithGravity(Strings.decode("", ""), Gravity.CENTER)
            }
            // Updated on every press on page 0, including the one that starts the exit flow.
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    /**
     * Forwards the result to every fragment in supportFragmentManager.fragments, which holds only
     * top-level fragments, so child fragments are not reached from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward to all fragments
        supportFragmentManager.fragments.forEach { fragment ->
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // For request code 12345, reminders are scheduled again only if calendar permission is now
        // granted. The work runs on Dispatchers.IO in a scope built from the process lifecycle
        // owner rather than this activity's lifecycleScope.
        if (requestCode == 12345) {
            if (CalendarReminders.hasCalendarPermissions(this)) {
                Analytics.trackLogin(Strings.decode("", ""))
                val owner = ProcessLifecycleOwner.get()
                LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch(context = Dispatchers.IO) {
                    CalendarReminders.scheduleReminders(this@HomeActivity, isRetry = true)
                }
            }
        }

        // Forwarded to top-level fragments for every request code, including 12345 after it is
        // handled above.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    /**
     * Returns the lazily inflated binding, so the base class and this class share one view tree.
     */
    override fun createBinding(): HomeBinding {
        return homeBinding
    }

    override fun viewModel(): PrivacyViewModel {
        return homeViewModel
    }

    override fun pageName(): String {
        return Strings.decode("", "")
    }

    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

    /**
     * Returns the shared lazy adapter; the first call here, from initViews, is what creates it.
     */
    fun getTabAdapter(): PageAdapter {
        return fragmentFactory
    }


    override fun onStart() {
        super.onStart()
        Logger.tag(Strings.decode("", "")).d(Strings.decode("", ""))
    }

    override fun onResume() {
        super.onResume()
        Logger.tag(Strings.decode("", "")).d(Strings.decode("", ""))
    }

    override fun onPause() {
        super.onPause()
        // Pauses any tab sound when the screen leaves the foreground.
        dataHolder.pause()

    }

    override fun onStop() {
        super.onStop()
        Logger.tag(Strings.decode("", "")).d(Strings.decode("", ""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after super.onDestroy; no tab sound can play after this point.
        dataHolder.release()
        Logger.tag(Strings.decode("", "")).d(Strings.decode("", ""))
    }
}
