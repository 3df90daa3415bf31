package app.video

import app.config.BindingListAdapter
import app.util.setGone
import app.util.setVisible
import app.util3.StringDecoder
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import neo.android.ctscroge.tjb.R
import ui.binding.ItemVideoBinding

class VideoAdapter(context: Context) : BindingListAdapter<VideoItem2, ItemVideoBinding>(context) {

    val scope = CoroutineScope(Dispatchers.IO)
    var url: String = StringDecoder.decode("" ,"")

    private val imageLoader: ImageLoader = VideoThumbnailLoader.createLoader(context)

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemVideoBinding {
        return ItemVideoBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(binding: ItemVideoBinding, data: VideoItem2) {

        // The mode decides whether the thumbnail is decoded here or handed to the image loader
        if (url == StringDecoder.decode("", "")) {
            binding.thumbnail.tag = data.videoPath
            scope.launch(Dispatchers.IO) {
                val bitmap = VideoThumbnailLoader.getThumbnail(context, data.videoPath)
                if (bitmap != null) withContext(Dispatchers.Main) {
                    if (binding.thumbnail.tag == data.videoPath) binding.thumbnail.setImageBitmap(bitmap)
                }
                withContext(Dispatchers.Main) {
                    binding.progress.setVisible()
                }
            }
        } else {
            if (data.videoPath != null) {
                val loader = imageLoader
                val request = ImageRequest.Builder(context)
                    .data(data.videoPath)
                    .scale(Scale.FILL)
                    .target(binding.thumbnail)
                    .build()

                loader.enqueue(request)
            }

            binding.progress.setGone()
        }

        binding.nameText.text = data.videoName
        binding.timeText.text = data.videoTime

        // Selection state of the multi-select screen
        if (data.videoState) {
            binding.stateIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_state_active))
        } else {
            binding.stateIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_state_inactive))
        }

        binding.container.setOnLongClickListener {

            // handle long click
            deleteListener?.delete(data)
            return@setOnLongClickListener true
        }

        binding.container.setOnClickListener {

            // handle item click
            onItemClickListener?.onResult(data)
        }
    }

    fun setOnDeleteListener(listener: DeleteListener) {
        deleteListener = listener
    }

    interface DeleteListener {
        fun delete(item: VideoItem2)
    }

    private var deleteListener: DeleteListener? = null
}
