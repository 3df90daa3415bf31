/*
 * Binds VideoItem entries into list rows that show a name, a formatted time and a thumbnail loaded
 * in the background, and passes row taps to the inherited click listener; the base adapter calls
 * createBinding to inflate a row and bindItem to fill it.
 */
package app.video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BindingListAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.NativeVideoItemBinding
import app.util3.Strings

class ItemAdapter(context: Context) : BindingListAdapter<VideoItem, NativeVideoItemBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): NativeVideoItemBinding {
        return NativeVideoItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Shared by every bind; thumbnail loads run on the IO pool, and only the setImageBitmap call
     * switches to Main.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override fun bindItem(viewBinding: NativeVideoItemBinding, data: VideoItem) {
        // 调用共享的缩略图加载工具类
        scope.launch(Dispatchers.IO) {
            VideoThumbnailLoader.getThumbnail(context, data.path)?.let {
                // 切换回主线程更新UI
                withContext(Dispatchers.Main) {
                    viewBinding.thumbnailImage.setImageBitmap(it)
                }
            }
        }

        viewBinding.nameText.text = data.name
        // time is read as seconds: toLong() comes before the ×1000 so the product is a Long, e.g.
        // 90 becomes 90000 ms.
        viewBinding.timeText.text =
            SimpleDateFormat(Strings.StringDecoder.decode("",""), Locale.CHINA).format(Date(data.time.toLong() * 1000))

        viewBinding.root.setOnClickListener {
            onItemClickListener?.onResult(data)
        }
    }
}
