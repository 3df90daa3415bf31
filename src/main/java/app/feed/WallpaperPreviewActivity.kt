/*
 * Previews an image whose URL comes from an intent extra and can set that image as the system
 * wallpaper. initViews loads the URL into ivPaper, sends the set button to setWallpaper and makes
 * the back button finish the activity. setWallpaper loads the same URL again through a callback
 * and passes the resulting bitmap to WallpaperManager. It then shows a toast and closes. The
 * lazily inflated binding is handed to the base class through createBinding.
 */
package app.feed

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.viewModels
import ui.binding.PaperSettingBinding
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.util.ToastUtils as MessageUtils
import statusbar.StatusBarUtils
import app.util.AppContext
import imageloader.ImageLoaders
import imageloader.ImageLoaders as ImageLoaderProvider
import imageloader.load
import imagerequest.ImageCallback
import imagerequest.ImageRequestBuilder
import app.util3.Strings

/**
 * 壁纸预览Activity
 * 
 * 负责显示壁纸预览并提供设置功能
 */
class WallpaperPreviewActivity : BaseDialogActivity() {

    /**
     * ViewBinding实例
     */
    private val binding: PaperSettingBinding by lazy {
        PaperSettingBinding.inflate(layoutInflater)
    }
    
    /**
     * ViewModel实例
     */
    private val viewModel: ResourceViewModel by viewModels()

    /**
     * 初始化视图
     */
    override fun initViews() {
        StatusBarUtils.setStatusBar(this, true)        
        // The extra key comes from Strings.decode. If the extra is missing, imgUrl is null and the
        // preview request gets null data.
        val imgUrl = intent.getStringExtra(Strings.decode("", ""))
        val ivPaper = binding.ivPaper
        ivPaper.let { target ->
            val loader = ImageLoaders.create(target.context)
            val req = ImageRequestBuilder(target.context)
                .data(imgUrl)
                .into(target)
                .build()
            loader.load(req)
        }
        binding.btnSettingPaper.setOnClickListener { view ->
            onSetWallpaperClick(imgUrl, view)
        }
        binding.ivBack.setOnClickListener { view ->
            onCloseClick(view)
        }
    }

    /**
     * 设置壁纸按钮点击事件处理
     */
    private fun onSetWallpaperClick(imgUrl: String?, v: View) {
        // A null URL makes the button do nothing.
        imgUrl?.let { setWallpaper(it) }
    }

    /**
     * 关闭按钮点击事件处理
     */
    private fun onCloseClick(v: View) {
        finish()
    }

    /**
     * 设置壁纸
     */
    fun setWallpaper(imgUrl: String) {
        val wallpaperManager = WallpaperManager.getInstance(this)
        val loader = ImageLoaderProvider.get(this)
        val dataObtainer = ImageRequestBuilder(this)
                .data(imgUrl)
                .callback(object : ImageCallback {
                    override fun onBitmapLoaded(result: Drawable) {
                        // The cast only succeeds when the loader delivers a BitmapDrawable, and
                        // any other drawable type throws ClassCastException here.
                        val b = (result as BitmapDrawable).bitmap
                        // WallpaperManager.setBitmap replaces the current system wallpaper with
                        // this bitmap.
                        wallpaperManager.setBitmap(b)
                        MessageUtils.show("", "", AppContext)
                        // The activity closes only after the wallpaper has been set.
                        finish()
                    }

                    override fun onLoadPlaceholder(placeholder: Drawable?) {
                    }

                    // On failure nothing happens, so the activity stays open with no message.
                    override fun onLoadFailed(error: Drawable?) {
                    }
                })
                .prefetch()
                .build()
            loader.load(dataObtainer)
    }

    override fun pageName(): String = Strings.decode("", "")

    /**
     * This returns the same lazy instance that initViews uses, so both work on one inflated view
     * tree.
     */
    override fun createBinding(): PaperSettingBinding = binding

    override fun viewModel(): ResourceViewModel = viewModel
}
