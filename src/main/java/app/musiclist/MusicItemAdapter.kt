/*
 * Shows MusicItem entries as list rows. Each row is inflated through MusicItemBinding, and
 * bindItem loads img1 into the cover with rounded corners via Coil, fills the title and time text,
 * and sets a click handler that opens MusicTimerActivity2. The clicked item is passed to that
 * screen as its toJson() string in an Intent extra, so the receiving side must parse it back the
 * way parseItem does.
 */
package app.musiclist

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BindingListAdapter
import app.util3.Strings.StringDecoder
import com.b.w.mobile.ui.core.R
import com.mob.ui.musictimer.MusicTimerActivity2
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation as RoundedCorners
import imageloader.ImageLoaders as ImageLoaderProvider
import databinding.MusicItemBinding

class MusicItemAdapter(context : Context) : BindingListAdapter<MusicItem, MusicItemBinding>(context) {

    override fun createBinding(parent : ViewGroup, viewType : Int): MusicItemBinding {
        return MusicItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding : MusicItemBinding, data : MusicItem) {

        viewBinding.cover.let {
            ImageLoaderProvider.imageLoader(it.context)
                    .enqueue(ImageRequest.Builder(it.context)
                            .data(data?.img1)
                            .target(it)
                            .transformations(context.resources.getDimension(R.dimen.cover_corner_radius).let { radius ->
                                RoundedCorners(radius, radius, radius, radius)
                            })
                            .build())
        }
        viewBinding.titleText.text = data?.title
        viewBinding.timeText.text = data?.time
        viewBinding.root.setOnClickListener {
            val intent = Intent(context, MusicTimerActivity2::class.java)
            intent.putExtra(StringDecoder.decode("" ,""), data?.toJson().toString())
            context.startActivity(intent)
        }
    }

}
