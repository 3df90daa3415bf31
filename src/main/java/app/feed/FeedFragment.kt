/*
 * Shows feed images and opens a preview when one is tapped. initViews attaches the adapter and its
 * click handler first, then starts the view model load, then collects calendarDays so that each
 * non-null list replaces the adapter's items. A tap passes the item's img_url to
 * WallpaperPreviewActivity in the intent extras.
 */
package app.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.BaseBindingFragment
import app.config.ResultCallback
import app.util3.StringDecoder
import kotlinx.coroutines.launch
import ui.binding.FragmentFeedBinding

class FeedFragment :BaseBindingFragment<FragmentFeedBinding>(){
    private val feedViewModel by viewModels<CalendarViewModel>()

    /**
     * Built lazily on first use in initViews, because requireActivity needs the fragment to be
     * attached.
     */
    private val adapter by lazy { ImageAdapter(requireActivity()) }

    override val screenName: String get() = StringDecoder.decode("","")

    override fun initViews() {
        binding.recyclerView.adapter = adapter
        adapter.onItemClickListener = object : ResultCallback<ImageItem?> {
            override fun onResult(t: ImageItem?) {
                val bundle = Bundle()
                // A null item puts a null string under the key.
                bundle.putString(StringDecoder.decode("",""), t?.img_url)
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        WallpaperPreviewActivity::class.java
                    ).putExtras(bundle)
                )
            }
        }
        feedViewModel.loadCalendar()
        // The collection runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch {
            feedViewModel.calendarDays.collect {
                it?.let { it1 -> adapter.updateItems(it1, true) }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedBinding {
        return FragmentFeedBinding.inflate(inflater, container, false)
    }
}
