package app.video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BindingListAdapter
import app.util3.Strings
import imageloader.ImageLoader
import imagerequest.ImageRequest
import imagescale.ScaleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import neo.android.ctscroge.tjb.R
import ui.binding.ItemVideoBinding
import viewutil.setGone
import viewutil.setVisible

class VideoAdapter(context: Context) : BindingListAdapter<VideoItem2, ItemVideoBinding>(context) {


    private val scope = CoroutineScope(Dispatchers.IO)
    private val imageLoader: ImageLoader = VideoThumbnailLoader.getImageLoader(context)
    var url: String = Strings.decode("", "")

    override fun bind(viewBinding: ItemVideoBinding, data: VideoItem2) {
        if (url == Strings.decode("", "")) {
            viewBinding.thumbnail.tag = data.videoPath
            scope.launch(Dispatchers.IO) {
                val thumbnail = VideoThumbnailLoader.getThumbnail(context, data.videoPath)
                thumbnail?.let {
                    withContext(Dispatchers.Main) {
                        if (viewBinding.thumbnail.tag == data.videoPath) viewBinding.thumbnail.setImageBitmap(it)
                    }
                }
                withContext(Dispatchers.Main) { setVisible(viewBinding.progress) }
            }
        } else {
            data.videoPath?.let { it ->
                val builder = ImageRequest.ImageRequestBuilder(context)
                builder.to = it
                val target = builder.into(viewBinding.thumbnail)
                target.scaleType = ScaleType.FILL
                val request = target.build()
                imageLoader.load(request)
            }
            setGone(viewBinding.progress)

        }
        viewBinding.nameText.text = data.videoName
        viewBinding.timeText.text = data.videoTime
        viewBinding.root.setOnClickListener {
            onItemClickListener?.onResult(data)
        }
        if (data.videoState) {
            viewBinding.stateIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_state_active))
        } else {
            viewBinding.stateIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_state_inactive))
        }

    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemVideoBinding {
        return ItemVideoBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
