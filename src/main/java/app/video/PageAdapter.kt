/*
 * Feeds ViewPager2 from the pages list: the count is its size, and each position returns that
 * TabItem's existing fragment instance.
 */
package app.video

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageAdapter (activity: LayoutFragment) : FragmentStateAdapter(activity) {
    var pages: List<TabItem> = listOf()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        return pages[position].tabFragment
    }
}
