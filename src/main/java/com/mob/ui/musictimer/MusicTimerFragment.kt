/*
 * Music list screen: binds the track adapter to the recycler view and fills it from the view
 * model's pages flow, then asks the view model to load items.
 */
package com.mob.ui.musictimer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.BaseBindingFragment
import app.musiclist.MusicItemAdapter
import app.musiclist.NoviceAwardViewModel
import databinding.MusicListBinding

/** The track list of the music timer: the bundled tracks; a tap opens the player (MusicTimerActivity2). */
class MusicTimerFragment : BaseBindingFragment<MusicListBinding>() {

    private val viewModel by viewModels<NoviceAwardViewModel>()
    /**
     * Lazy because requireContext() fails before the fragment is attached.
     */
    private val adapter by lazy { MusicItemAdapter(requireContext()) }

    override val screenName: String get() = "music_list"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MusicListBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.recyclerView.adapter = adapter
        // Collection runs once the lifecycle is at least CREATED and is cancelled when it is
        // destroyed; a null emission leaves the list as it was.
        lifecycleScope.launchWhenCreated {
            viewModel.pages.collect { items ->
                if (items != null) adapter.updateItems(items, true)
            }
        }
        viewModel.loadItems()
    }
}
