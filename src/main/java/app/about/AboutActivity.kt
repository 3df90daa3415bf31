/*
 * Shows an About screen with the app's icon, label and version, plus a website, user agreement and
 * privacy policy, each opened in BrowserActivity. The display values come from AppInfoViewModel
 * and are read once in initViews. Agreement and privacy taps go through onClick, which logs an
 * analytics event before opening the page. Enough taps on the icon build a block of channel and
 * device details, show it in a dialog that can copy it to the clipboard, and write false to a
 * stored flag; logDebugInfo builds the same text for the debug log.
 */
package app.about

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import ads.action.Analytics
import app.animdialog.UiMessages
import app.browser.BrowserActivity
import app.channel.ChannelManager as ChannelProvider
import app.config.BaseDialogActivity
import app.settings.DeviceIdProvider
import app.util.ToastUtils
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import databinding.AboutBinding
import info.InfoSummary
import info.NumericInfo
import app.prefs.PreferenceStore
import statusbar.StatusBarUtils

class AboutActivity : BaseDialogActivity(), View.OnClickListener {

    private val viewModel: AppInfoViewModel by viewModels()
    /**
     * Created lazily on first access, and createBinding returns this same instance, so the views
     * set up in initViews are the ones shown.
     */
    private val binding: AboutBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AboutBinding.inflate(layoutInflater) }
    override fun pageName() = Strings.decode("", "")

    override fun initViews() {
        // The title bar then gets a top margin equal to the status bar height, so it is drawn
        // below the status bar.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, true)
        (binding.titleBar.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            StatusBarUtils.getStatusBarHeight(this),
            0,
            0
        )
        binding.titleBar.setup()

        // Each flow's current value is read only once here, so later changes to the flows do not
        // update these views.
        binding.ivIcon.setImageDrawable(viewModel.icon.value)
        binding.tvAppName.text = viewModel.label.value

        binding.tvVersion.text = getString(R.string.about_version, viewModel.version.value)

        binding.tvWebsite.text = buildString {
            append(Strings.decode("", ""))
            val termsText = getString(R.string.about_site)
            append(termsText)
        }

        binding.tvAgreement.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)

        binding.tvWebsite.setOnClickListener {
            BrowserActivity.LAUNCHER.start(
                this,
                Strings.decode("", "")
            )
        }
        // Repeated taps on the icon open a dialog with debug information
        binding.ivIcon.setOnClickListener {
            // With clickCount starting at 0, the first eight taps raise it to 8. The ninth tap
            // passes this check, opens the dialog and resets the count, so the next dialog needs
            // nine more taps.
            if (clickCount > 7) {
                clickCount = 0
                // Show debug information dialog
                val debugInfo = buildString {
                    append(Strings.decode("", ""))
                    append(ChannelProvider.getChannel())
                    append(Strings.decode("", ""))
                    // initialize runs just before the numeric value is read and update just before
                    // the summary; logDebugInfo keeps the same order.
                    DeviceIdProvider.getInstance().initialize()
                    append(NumericInfo.value())
                    append(Strings.decode("", ""))
                    DeviceIdProvider.getInstance().update()
                    append(InfoSummary.summary())
                }
                AlertDialog.Builder(this).setMessage(debugInfo).setNegativeButton(Strings.decode("", ""))
                { _, _ ->
                    // Copy debug info to clipboard
                    val clipboard =
                        getSystemService(Strings.decode("", "")) as ClipboardManager
                    val clip = ClipData.newPlainText(null, debugInfo)
                    clipboard.setPrimaryClip(clip)
                    UiMessages.show(
                        "",
                        "",
                        ToastUtils
                    )
                }.create().show()
                PreferenceStore.getInstance().putBoolean(Strings.decode("", ""), false)
            } else clickCount += 1
        }
    }

    override fun createBinding() = binding

    override fun viewModel() = viewModel

    /**
     * Counts icon taps since the last dialog; it lives only in memory, so it starts again at 0
     * when the activity is recreated.
     */
    var clickCount: Int = 0

    override fun onClick(v: View?) {
        // Views are matched by equality, so a null or any other view falls through and nothing
        // happens.
        when (v) {
            binding.tvAgreement -> {
                Analytics.logEvent(
                    pageName() + Strings.decode("", "")
                )
                BrowserActivity.LAUNCHER.start(this, getString(R.string.user_agreement_url))
            }

            binding.tvPrivacy -> {
                Analytics.logEvent(
                    pageName() + Strings.decode("", "")
                )
                BrowserActivity.LAUNCHER.start(this, getString(R.string.privacy_policy_url))
            }
        }
    }

    fun logDebugInfo() {
        val debugInfo = buildString {
            append(Strings.decode("", ""))
            append(ChannelProvider.getChannel())
            append(Strings.decode("", ""))
            DeviceIdProvider.getInstance().initialize()
            append(NumericInfo.value())
            append(Strings.decode("", ""))
            DeviceIdProvider.getInstance().update()
            append(InfoSummary.summary())
        }
        Log.d(Strings.decode("", ""), Strings.decode("", "") + debugInfo)
    }
}
