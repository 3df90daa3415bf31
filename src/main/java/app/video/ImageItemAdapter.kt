package app.video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BindingListAdapter
import app.util.setGone
import app.util.setVisible
import app.util3.Strings
import coil.request.ImageRequest
import coil.size.Scale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.ImageItemBinding

class ImageItemAdapter(context: Context) : BindingListAdapter<VideoItem2, ImageItemBinding>(context)  {


    var  imageUrl=Strings.decode("","")

    override fun createBinding(parent: ViewGroup, viewType: Int): ImageItemBinding {
        return ImageItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    private val  scope  =CoroutineScope(Dispatchers.IO)
    private  val imageLoader= VideoThumbnailLoader.createLoader(context)

    override fun bindItem(viewBinding: ImageItemBinding, item: VideoItem2)  {

        if (imageUrl== Strings.decode("","")) {
            // Extract the thumbnail off the main thread, then show it on the main thread
            viewBinding.image.tag = item.videoPath
            scope.launch(Dispatchers.IO) {
                val frame = VideoThumbnailLoader.getThumbnail(context, item.videoPath)
                if (frame != null) {
                    withContext(Dispatchers.Main) {
                        if (viewBinding.image.tag == item.videoPath) viewBinding.image.setImageBitmap(frame)
                    }
                }
                withContext(Dispatchers.Main) {
                    (viewBinding.progress.setVisible())
                }
            }
        }else{

            if (item.videoPath != null){
                val request  =ImageRequest.Builder(context)
                    .data(item.videoPath)
                    .target(viewBinding.image)
                    .scale(Scale.FILL)
                    .build()
                imageLoader.enqueue(request)
            }
            (viewBinding.progress.setGone())

        }


        viewBinding.nameText.text=item.videoName
        viewBinding.timeText.text=item.videoTime
        viewBinding.root.setOnClickListener { onItemClickListener?.onResult(item) }
    }


}
