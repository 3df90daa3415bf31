/*
 * Binds nullable ImageItem entries from BindingListAdapter's items list into PagerImageBinding
 * rows. createBinding inflates each row, and bindItem gives the first item a taller fixed height.
 * bindItem then loads the item's img_url into pagerImage with rounded corners and wires a click on
 * the row root. A click passes through the companion helpers to the adapter's onItemClickListener,
 * which receives the bound item.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.PagerImageBinding
import com.b.w.mobile.ui.core.R
import app.config.BindingListAdapter
import coil.transform.RoundedCornersTransformation as RoundedCorners
import imageloader.ImageLoaders
import imageloader.load
import imagerequest.ImageRequestBuilder

/**
 * 图片适配器类
 * 
 * 用于显示图片列表的RecyclerView适配器，使用ViewBinding实现数据绑定
 * 
 * @param context 上下文，用于访问资源和创建视图
 */
class ImageAdapter(context: Context) :
    BindingListAdapter<ImageItem?, PagerImageBinding>(context) {

    /**
     * 绑定ViewBinding和数据
     * 
     * @param viewBinding ViewBinding实例，包含图片视图
     * @param item 图片项数据，包含图片的URL
     */
    override fun bindItem(viewBinding: PagerImageBinding, item: ImageItem?) {
        // indexOf uses data class equality on img_url, so any item equal to the first one takes
        // this branch, including a null item when the first item is null.
        if (items.indexOf(item) == 0) {
            // getDimension returns pixels as a float, and toInt drops the fraction.
            val height = context.resources.getDimension(R.dimen.px491).toInt()
            val layoutParams = viewBinding.pagerImage.layoutParams
            layoutParams.height = height
            // Setting layoutParams again makes the view request a new layout with the changed
            // height.
            viewBinding.pagerImage.layoutParams = layoutParams
        }
        val img = viewBinding.pagerImage
        val imgUrl = item?.img_url
        img.let {
            // A new loader is created on every bind, and a null imgUrl is passed through to data
            // unchanged.
            val loader = ImageLoaders.create(it.context)
            val builder = ImageRequestBuilder(it.context)
                .data(imgUrl)
                .into(it)
                .transform(RoundedCorners(15f, 15f, 15f, 15f))
                .build()
            loader.load(builder)
        }
        // The lambda keeps the item from bind time, so a click reports what this row last showed.
        viewBinding.root.setOnClickListener { view ->
            ImageAdapter.bindItemClick(this, item, view)
        }
    }

    /**
     * 创建ViewBinding实例
     * 
     * @param parent 父ViewGroup，用于inflate布局
     * @param viewType 视图类型（本实现未使用）
     * @return PagerImageBinding实例，包含inflate的布局视图
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): PagerImageBinding {
        val inflater = LayoutInflater.from(context)
        return PagerImageBinding.inflate(inflater, parent, false)
    }

    /**
     * 获取项视图类型
     * 
     * @param position 项位置
     * @return 视图类型，即位置本身
     */
    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a recycled holder only returns to the same
        // position and the height set for position 0 never reaches other rows.
        return position
    }

    companion object {
        /**
         * 绑定项点击事件
         * 
         * 当用户点击图片项时，调用此方法处理点击事件
         * 
         * @param adapter 图片适配器实例
         * @param item 被点击的图片项
         * @param v 被点击的视图
         */
        private fun bindItemClick(adapter: ImageAdapter, item: ImageItem?, v: View) {
            handleItemClick(adapter, item, v)
        }

        /**
         * 将被点击的图片项交给点击监听器（如已设置）
         */
        private fun handleItemClick(adapter: ImageAdapter, item: ImageItem?, v: View) {
            // With no listener set, the click is ignored.
            adapter.onItemClickListener?.onResult(item)
        }
    }
}
