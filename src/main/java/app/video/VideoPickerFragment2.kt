package app.video

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.overlay2.IdleAdLayout as AdOverlay
import app.config.BaseBindingFragment
import app.config.ResultCallback
import app.util.ToastUtils
import app.ui2.HintDialogFragment
import app.ui2.MainActivity
import app.account2.AccountSettingsActivity as SettingsActivity
import video.MediaPickerActivity as PictureSelectorActivity
import app.util.PermissionHelper
import app.util.ViewUtils
import app.util3.Strings
import com.app.mobile.ui.videoplayer.PlayerHintViewModel
import com.app.mobile.ui.videoplayer.VideoPlayerActivity
import com.app.mobile.ui.videoplayer.VideoPlayerActivity2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.VideoPlayerBinding
import video.player.ui.PlayerActivity

class VideoPickerFragment2: BaseBindingFragment<VideoPlayerBinding>() {
    override val screenName: String get() {
        return Strings.web("","")
    }
    private val videoViewModel: PlayerHintViewModel by viewModels()
    private val progressDialog by lazy {
        HintDialogFragment.newInstance(Strings.web("",""), Strings.web("",""))
    }
    private val videoAdapter by lazy { ItemAdapter(requireActivity())  }
    override fun initViews() {
        binding.playerPhotoImage.setOnClickListener { view ->
            onCaptureClick(view)
        }
        binding.playerVideoImage.setOnClickListener { view ->
            onGalleryClick(view)
        }
        binding.settingImage.setOnClickListener { view ->
            onHistoryClick(view)
        }
        binding.jmImage.setOnClickListener { view ->
            onPlayerClick(view)
        }
        binding.jcImage.setOnClickListener { view ->
            onDownloadsClick(view)
        }
        // ➕初始化权限请求按钮
        updatePermissionState()
        // 点击触发权限请求
        binding.permissionLayer.setOnClickListener { view ->
            onStoragePermissionClick(view)
        }
        // 绑定视频列表
        binding.nativeVideoList.adapter = videoAdapter
        videoAdapter.onItemClickListener=object : ResultCallback<VideoItem> {
            override fun onResult(t: VideoItem) {
                    val intent = Intent(requireActivity(), PlayerActivity::class.java).apply {
                        data = Uri.parse(t.path)
                    }
                    startActivity(intent)

            }

        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VideoPlayerBinding {
       val binding= VideoPlayerBinding.inflate(inflater,container, false)
        return binding
    }

    private fun onCaptureClick(view: View) {
        val intent = Intent(requireActivity(),PictureSelectorActivity::class.java).apply {
            putExtra(Strings.web("",""),Strings.web("",""))
        }
        startActivity(intent)
    }

    private fun onGalleryClick(view: View) {
        val intent = Intent(requireActivity(),PictureSelectorActivity::class.java).apply {
            putExtra(Strings.web("",""),Strings.web("",""))
        }
        startActivity(intent)
    }

    private fun onHistoryClick(view: View) {
        val intent= Intent(requireActivity(), MainActivity::class.java)
        startActivity(intent)
    }

    private fun onPlayerClick(view: View) {
        val intent= Intent(requireActivity(), VideoPlayerActivity2::class.java)
        startActivity(intent)
    }

    private fun onDownloadsClick(view: View) {

        val intent= Intent(requireActivity(), SettingsActivity::class.java)
        startActivity(intent)
    }

    private fun onStoragePermissionClick(view: View) {
        // 显示权限对话框
        progressDialog.show(requireActivity().supportFragmentManager,Strings.web("",""))
        requestPermissions(
            arrayOf(Strings.web("","")),
            1001
        )
    }

    private fun updatePermissionState() {
        val hasPermission = PermissionHelper.isAnyPermissionGranted(requireActivity())

        if (hasPermission) {
            ViewUtils.setGone(binding.permissionLayer)
            ViewUtils.setVisible(binding.nativeVideoList)

            // 这里调用 queryVideos() 并显示视频列表
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val videos = queryVideos()
                withContext(Dispatchers.Main) {

                    videos.forEach {
                        println(Strings.web("","")+it)
                    }
                    if ( videos.isNotEmpty()){
                        videoAdapter.updateItems(videos, true)
                        ViewUtils.setGone(binding.permissionLayer)
                    } else {
                        ViewUtils.setVisible(binding.permissionLayer)
                    }
                }
            }
        } else {
            ViewUtils.setVisible(binding.permissionLayer)
            ViewUtils.setGone(binding.nativeVideoList)
        }
    }

    // 🎬 查询本地所有视频
    @SuppressLint("Range")
    private suspend fun queryVideos(): List<VideoItem> {
        val videos = mutableListOf<VideoItem>()
        val contentResolver = requireActivity().contentResolver

        val projection = arrayOf(
            Strings.web("",""),
            Strings.web("",""),
            Strings.web("",""),
            Strings.web("","")
        )

        val cursor: Cursor? = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )

        cursor?.use {
            while (it.moveToNext()) {
                it.getLong(it.getColumnIndexOrThrow(Strings.web("","")))
                val path = it.getString(it.getColumnIndex(Strings.web("","")))
                val name = it.getString(it.getColumnIndex(Strings.web("","")))
                val width = it.getString(it.getColumnIndex(Strings.web("","")))
                val cover =
                    VideoThumbnailLoader.queryVideoUri(requireActivity(), path).toString()
                videos.add(VideoItem(icon = null, name = name, time = width, path = cover))
            }
        }
        return videos
    }
    private fun getVideoPlayer(): AdOverlay? = binding.rootLayout

    override fun onPause() {
        super.onPause()
        getVideoPlayer()?.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            progressDialog.dismissAllowingStateLoss()
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updatePermissionState()
            } else {
                ToastUtils.show(Strings.web("","") )
            }
        }
    }
    override fun onResume() {
        super.onResume()
        if (videoViewModel.isGestureHintEnabled()) {
            startActivity(
                Intent(requireActivity(), VideoPlayerActivity::class.java)
            )
        }else{
            getVideoPlayer()?.loadPage()
        }
    }
}
