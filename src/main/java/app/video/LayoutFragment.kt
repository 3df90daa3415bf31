/*
 * Configures HomeActivity with a tab view built from TabViewBinding and a PageAdapter bound to
 * this instance, and turns off its exit dialog.
 */
package app.video

import android.view.LayoutInflater
import android.view.View
import ui.binding.TabViewBinding

class LayoutFragment : HomeActivity() {
    override fun createTabView(inflater: LayoutInflater): View {
        // Inflated with no parent, so the root view gets no layout params from a container.
        val binding = TabViewBinding.inflate(inflater, null, false)
        return binding.rootLayout
    }

    override fun createPageFragment(): PageAdapter {
        return PageAdapter(this)
    }

    override fun shouldShowExitDialog(): Boolean {
        return false
    }
}
