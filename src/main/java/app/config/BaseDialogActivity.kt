/*
 * Base activity that ties each lifecycle callback to a shared state field and to analytics events,
 * and offers lazily created progress, hint and spinner dialogs that are shown only when not
 * already added. onCreate applies an optional theme extra before super.onCreate, then sets the
 * content view from createBinding, sets the orientation, records shortcut usage and calls
 * initViews last. onResume stamps lastResumeTime, which onPause subtracts from elapsedRealtime to
 * report time spent on the page. Each lifecycle override writes its own TextToken into state,
 * which currentState reads and setState can overwrite.
 */
package app.config

import ads.action.Analytics
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.dialog.LoadingDialog
import app.dialog.MessageDialog
import app.dialog.SpinnerDialog
import app.dialog.TransparentLoadingDialog
import app.dalnomex.DalnoMexProvider
import app.shortcut.ShortcutHelper
import app.util.AppContext
import app.util.UiHelper
import app.util3.Strings
import com.b.w.mobile.ui.core.currentRegion

@SuppressLint("Registered")
abstract class BaseDialogActivity : AppCompatActivity() {

    // android-all holds the hidden ContextThemeWrapper.getThemeResId(): another JVM name keeps them apart
    @get:JvmName("themeResIdExtra")
    val themeResId: Int by lazy { intent.getIntExtra(Strings.StringDecoder.decode("", ""),0) }

    val hintDialog: MessageDialog by lazy {
        MessageDialog()
    }

    /**
     * The dialog type is chosen once, on first access, by comparing the current region with a
     * decoded value; the lazy keeps that first instance even if the region changes later.
     */
    val progressDialog: BaseBindingDialogFragment<out ViewBinding> by lazy {
        val region = currentRegion()
        if (region == Strings.StringDecoder.decode("","")) TransparentLoadingDialog() else LoadingDialog()
    }

    val alertDialog: SpinnerDialog by lazy {
        SpinnerDialog()
    }

    /**
     * Timestamp in milliseconds from elapsedRealtime, taken on each resume and read by onPause.
     */
    var lastResumeTime: Long = 0

    /**
     * Starts as TextVariantC until onCreate runs; a value set through setState lasts only until
     * the next lifecycle callback overwrites it.
     */
    private var state: TextToken = TextToken.TextVariantC

    fun dismissProgressDialog() {
        // The isAdded guard skips dismissing a dialog that is not attached, and
        // dismissAllowingStateLoss lets this run after onSaveInstanceState without throwing.
        if (progressDialog.isAdded) {
            progressDialog.dismissAllowingStateLoss()
        }
    }

    fun dismissHintDialog() {
        if (hintDialog.isAdded) {
            if (hintDialog.isAdded) hintDialog.dismissAllowingStateLoss()
        }
    }

    fun currentState(): TextToken {
        return state
    }

    fun showProgressDialog() {
        // The lazy dialog is one shared instance, so the isAdded check stops repeated calls from
        // adding it twice.
        if (!progressDialog.isAdded) {
            progressDialog.show(supportFragmentManager, Strings.StringDecoder.decode("", ""))
        }
    }

    /**
     * All hint overloads lead to the three-argument form: resource ids are resolved with getString
     * first, and the overloads without a flag pass cancelable as true.
     */
    fun showHintDialog(hintTextRes: Int) {
        showHintDialog(hintTextRes, supportFragmentManager)
    }

    fun showHint(hintTextRes: Int) {
        showHintDialog(hintTextRes)
    }

    fun showHintDialog(hintTextRes: Int, fragmentManager: FragmentManager) {
        showHintDialog(getString(hintTextRes), fragmentManager)
    }

    fun showHintDialog(hintText: String = "") {
        showHintDialog(hintText, supportFragmentManager)
    }

    fun showHintDialog(hintText: String = "", fragmentManager: FragmentManager) {
        showHintDialog(hintText, true, fragmentManager)
    }

    fun showHintDialog(hintText: String = "", cancelable: Boolean) {
        showHintDialog(hintText, cancelable, supportFragmentManager)
    }

    fun showHintDialog(hintText: String = "", cancelable: Boolean, fragmentManager: FragmentManager) {
        // Text and cancelable flag are applied to the shared instance before the isAdded check, so
        // they are set even when no new show happens.
        hintDialog.setHint(hintText)
        hintDialog.isCancelable = cancelable
        fragmentManager.findFragmentByTag(Strings.StringDecoder.decode("",""))
        if (!hintDialog.isAdded) {
            hintDialog.show(fragmentManager, Strings.StringDecoder.decode("", ""))
        }
    }


    open fun showLoading() {
        showProgressDialog()
    }

    open fun hideLoading() {
        dismissProgressDialog()
    }

    fun onHostHidden() {
        dismissProgressDialog()
    }

    fun showAlertDialog() {
        if (!alertDialog.isAdded) {
            alertDialog.show(supportFragmentManager, Strings.StringDecoder.decode("", ""))
        }
    }

    abstract fun initViews()

    abstract fun createBinding(): ViewBinding

    abstract fun viewModel(): ResourceViewModel

    abstract fun pageName(): String

    open fun isAnalyticsEnabled(): Boolean = true

    open fun orientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    open fun isEdgeToEdge(): Boolean {
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super runs first, so the back event is tracked after the default back handling.
        super.onBackPressed()
        if (isAnalyticsEnabled()) {
            Analytics.EventTracker.trackBack(pageName() + Strings.StringDecoder.decode("",""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // getIntExtra returns 0 when the extra is absent, so only a nonzero theme id is applied,
        // and it is applied before super.onCreate.
        if (themeResId != 0) {
            DalnoMexProvider.refreshWidget(this,themeResId)
        }
        window.decorView
        super.onCreate(savedInstanceState)
        state = TextToken.TextVariantA
        if (isAnalyticsEnabled()) {
            Analytics.EventTracker.trackOpen(pageName() + Strings.StringDecoder.decode("",""))
        }
        // createBinding is called once here and its root becomes the content view before initViews
        // runs, so subclasses can reach their views inside initViews.
        setContentView(createBinding().root)
        if (Build.VERSION.SDK_INT == 26) {
            // Android 8.0 上由主题属性决定是否设置方向
            if (!UiHelper.resolveThemeBoolean(this)) {
                requestedOrientation = orientation()
            }
        } else {
            requestedOrientation = orientation()
        }
        val shortcutId = intent.getStringExtra(Strings.StringDecoder.decode("",""))
        // Only ids that start with the decoded prefix are recorded, and that prefix is removed
        // before recording.
        if (shortcutId != null && shortcutId.startsWith(Strings.StringDecoder.decode("",""))) {
            ShortcutHelper.recordUsage(this, shortcutId.removePrefix(Strings.StringDecoder.decode("","")))
        }
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        state = TextToken.TextVariantB
    }

    override fun onPause() {
        super.onPause()
        state = TextToken.TextVariantD
        if (isAnalyticsEnabled()) {
            // Example: a resume at 10000 ms and a pause at 13500 ms reports 3500 ms.
            Analytics.EventTracker.trackTime(pageName() + Strings.StringDecoder.decode("",""), SystemClock.elapsedRealtime() - lastResumeTime)
        }
    }

    override fun onResume() {
        super.onResume()
        state = TextToken.TextVariantE
        // 8192 即 FLAG_SECURE，禁止截屏
        if (AppContext.FeatureToggle.enabled)
            // The flag is checked again on every resume, so a change to the toggle takes effect
            // the next time the page comes to the foreground.
            window.addFlags(8192)
        else
            window.clearFlags(8192)
        lastResumeTime = SystemClock.elapsedRealtime()
        if (isAnalyticsEnabled()) {
            Analytics.EventTracker.trackResume(pageName() + Strings.StringDecoder.decode("", ""))
        }
    }

    override fun onStart() {
        super.onStart()
        state = TextToken.TextVariantF
    }

    override fun onStop() {
        super.onStop()
        state = TextToken.TextVariantG
    }

    fun setState(newState: TextToken) {
        state = newState
    }

    fun setStatusBarStyle(dark: Boolean = false,fitSys:Boolean = false) {
        // With fitSys false the content draws behind the system bars; dark true sets
        // isAppearanceLightStatusBars, which gives dark status bar icons for a light background.
        WindowCompat.setDecorFitsSystemWindows(window, fitSys)
        window.statusBarColor = Color.TRANSPARENT // 设置状态栏透明

        var windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.decorView)

        windowInsetsControllerCompat?.show(WindowInsetsCompat.Type.statusBars()) // 显示状态栏


        windowInsetsControllerCompat?.isAppearanceLightStatusBars = dark

    }



}
