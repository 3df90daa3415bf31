/*
 * Previews one picture: it reads an image path from the launching intent and loads it into the
 * preview view through the image loader. A back button finishes the activity. The base class gets
 * its binding from createBinding and its view model from viewModel(), and initViews wires up the
 * views.
 */
package app.video

import androidx.activity.viewModels
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.util3.StringDecoder
import statusbar.StatusBarUtils
import imageloader.ImageLoaders as ImageLoader
import imageloader.load
import imagerequest.ImageRequestBuilder
import ui.binding.PicturePreviewBinding

/**
 * 相册-查看图片
 *
 */
class VideoDetailActivity : BaseDialogActivity() {

    private val viewModel: ResourceViewModel by viewModels()

    /**
     * Lazy, so createBinding and initViews share one inflated instance.
     */
    private val binding: PicturePreviewBinding by lazy { PicturePreviewBinding.inflate(layoutInflater) }

    override fun pageName(): String = StringDecoder.decode(
        "", ""
    )

    override fun viewModel(): ResourceViewModel = viewModel

    override fun initViews() {
        StatusBarUtils.applyScreenOrientation(this, true)

        binding.ivBack.setOnClickListener { finish() }

        binding.ivPicturePreview.apply {
            // The extra may be missing, in which case path is null and is passed to the request
            // builder unchanged.
            val path = intent.getStringExtra(StringDecoder.decode(
                "", ""
            ))
            ImageLoader.getInstance(context)
                .load(
                    ImageRequestBuilder(context)
                        .imagePath(path)
                        .target(this)
                        .build()
                )
        }
    }

    override fun createBinding(): PicturePreviewBinding = binding
}
