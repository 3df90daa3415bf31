package app.video

import app.browser.WebPageFragment
import com.b.w.mobile.ui.core.R

// The privacy policy page, shown by PolicyActivity
class PolicyFragment : WebPageFragment() {

    override val url: String? get() = getString(R.string.privacy_policy_url)
}
