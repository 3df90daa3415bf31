/*
 * Full-screen activity that hosts PolicyFragment under a close button placed below the status bar.
 * initViews turns on edge-to-edge drawing, pushes the button down by the status bar height, makes
 * the button finish the activity and adds the fragment to fragment_container.
 */
package app.util3

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.databinding.ActivityPolicyBinding
import statusbar.StatusBarUtils
import app.video.PolicyFragment
import neo.android.ctscroge.tjb.R

class PolicyActivity : BaseDialogActivity() {

    /**
     * createBinding returns this one lazily inflated instance, so the repeated createBinding calls
     * in initViews all use the same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPolicyBinding.inflate(layoutInflater)
    }

    private val viewModel: ResourceViewModel by viewModels()

    override fun createBinding() = binding

    override fun initViews() {
        StatusBarUtils.setEdgeToEdge(this, true)
        val layoutParams: ConstraintLayout.LayoutParams =
            createBinding().closeButton.layoutParams as ConstraintLayout.LayoutParams
        // Content draws under the status bar, so the top margin is the bar height plus the
        // start-margin dimension; with a 24px bar and a 16px dimension, start is 16 and top is 40.
        layoutParams.setMargins(
            resources.getDimension(R.dimen.item_record_switch_margin_start).toInt(),
            StatusBarUtils.getStatusBarHeight(this) + resources.getDimension(R.dimen.item_record_switch_margin_start)
                .toInt(), 0, 0
        )
        createBinding().closeButton.setOnClickListener {
            finish()
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, PolicyFragment(), StringDecoder.decode("", ""))
            .commitAllowingStateLoss()
    }

    override fun pageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun viewModel(): ResourceViewModel {
        return viewModel
    }
}
