package app.video

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.AttachListener
import app.config.BaseBindingFragment
import app.config.ResultCallback
import app.network.PictureImageLoader
import app.picker.PictureSelector as MediaSelector
import app.picker.SelectionModel
import app.picker.callback.OnResultCallback
import app.util.ToastUtils
import app.ui2.HintDialogFragment
import app.wallet.LoadingDialogFragment
import app.util.PermissionHelper
import app.util.ViewUtils
import app.util3.Strings
import app.picker.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import neo.android.ctscroge.tjb.R
import ui.binding.PrivacyVideoListBinding
import video.player.ui.PlayerActivity

class VideoPickerFragment : BaseBindingFragment<PrivacyVideoListBinding>() {

    val mediaHistoryViewModel by viewModels<MediaHistoryViewModel>()

    private val privacyAdapter by lazy {
        VideoAdapter(requireActivity())
    }

    private val hintDialog by lazy {
        HintDialogFragment.newInstance(Strings.decode("", ""), Strings.decode("", ""))
    }

    private val loadingDialog by lazy {
        LoadingDialogFragment()
    }

    override val screenName: String get() {
        return Strings.decode("", "")
    }
    private val nativeAdapter by lazy {
        ItemAdapter(
            requireActivity(),
        )
    }

    private var selectedMedia: MutableList<LocalMedia> = ArrayList()

    override fun initViews() {
        binding.smspText.setOnClickListener {
            binding.smspText.background = resources.getDrawable(R.drawable.tab_selected)
            binding.bdspText.background = resources.getDrawable(R.drawable.tab_unselected)

            ViewUtils.setVisible(binding.firstGroup)
            ViewUtils.setGone(binding.secondGroup)

            onResume()
        }
        binding.bdspText.setOnClickListener {
            ViewUtils.setGone(binding.firstGroup)
            ViewUtils.setVisible(binding.secondGroup)

            binding.bdspText.background = resources.getDrawable(R.drawable.tab_selected)
            binding.smspText.background = resources.getDrawable(R.drawable.tab_unselected)

            // 加载系统视频
            loadVideos()
        }

        binding.permissionLayer.setOnClickListener {
            hintDialog.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
            requestPermissions(
                arrayOf(Strings.decode("", "")), 1002
            )
        }

        binding.nativeVideoList.adapter = nativeAdapter
        nativeAdapter.onItemClickListener = object : ResultCallback<VideoItem> {
            override fun onResult(result: VideoItem) {
                val intent = Intent(requireActivity(), PlayerActivity::class.java)
                intent.data = Uri.parse(result.path)
                startActivity(intent)
            }
        }

        binding.privacyVideoList.adapter = privacyAdapter
        privacyAdapter.onItemClickListener = object : ResultCallback<VideoItem2> {
            override fun onResult(result: VideoItem2) {
                val intent = Intent(requireActivity(), PlayerActivity::class.java)
                intent.data = Uri.parse(result.videoPath)
                startActivity(intent)
            }
        }

        privacyAdapter.setOnDeleteListener(object : VideoAdapter.DeleteListener {
            override fun delete(data: VideoItem2) {
                val pos = privacyAdapter.items.indexOf(data)
                showDeleteDialog(pos)
            }
        })

        binding.addButton.setOnClickListener {
            if (!mediaHistoryViewModel.hasStoragePermission(requireActivity())) {
                hintDialog.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
            }
            requestPermissions(
                arrayOf(Strings.decode("", "")), 1001
            )
        }
    }

    private fun showDeleteDialog(pos: Int) {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(Strings.decode("", ""))
            setMessage(Strings.decode("", ""))
            setPositiveButton(Strings.decode("", "")) { di, i ->
                mediaHistoryViewModel.removeHistory(Strings.decode("", ""), pos)
                di.dismiss()
                onResume()
            }
            setNegativeButton(Strings.decode("", ""), ::dismissDialog)
        }.create().show()
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun loadVideos() {
        if (PermissionHelper.isAnyPermissionGranted(requireActivity())) {
            ViewUtils.setGone(binding.permissionLayer)
            ViewUtils.setVisible(binding.nativeVideoList)

            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val videos = queryVideos()
                withContext(Dispatchers.Main) {
                    videos.forEach {
                        println(Strings.decode("", "") + it)
                    }

                    if (videos.isNotEmpty()) {
                        nativeAdapter.updateItems(videos, true)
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

    @SuppressLint("Range")
    private suspend fun queryVideos(): List<VideoItem> {
        val videoItems: MutableList<VideoItem> = ArrayList()
        val contentResolver = requireActivity().contentResolver

        val projection = arrayOf(
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", "")
        )

        val cursor = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )

        cursor?.let {
            while (it.moveToNext()) {
                val id = it.getLong(it.getColumnIndexOrThrow(Strings.decode("", "")))
                val videoPath = it.getString(it.getColumnIndex(Strings.decode("", "")))
                val title = it.getString(it.getColumnIndex(Strings.decode("", "")))
                val duration = it.getString((it.getColumnIndex(Strings.decode("", ""))))

                val videoItem = VideoItem(
                    icon = null,
                    name = title,
                    time = duration,
                    path = VideoThumbnailLoader.queryVideoUri(requireActivity(), videoPath)
                        .toString()
                )
                videoItems.add(videoItem)
            }
            it.close()
        }

        return videoItems
    }

    private fun openPictureSelector() {
        val selectionModel = SelectionModel(MediaSelector(this), 2)
        // image engine used by the picker
        PictureSelectionConfig.imageEngine = PictureImageLoader()
        val model = selectionModel.selectionMode(2).selectedData(selectedMedia)
        model.config.isCamera = false
        model.forResult(object : OnResultCallback<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    loadingDialog.dismissListener = object : AttachListener {
                        override fun attach(activity: FragmentActivity) {
                            result?.forEach { media ->
                                media?.realPath?.let { path ->
                                    media.fileName?.let { name ->
                                        mediaHistoryViewModel.addHistory(
                                            path = path,
                                            mediaType = Strings.decode("", ""),
                                            icon = Uri.parse(path).toString(),
                                            name = name,
                                            time = media.dateAddedTime.toString()
                                        )
                                    }
                                }
                            }

                            val history = mediaHistoryViewModel.getMediaList(Strings.decode("", ""))
                            history?.let {
                                privacyAdapter.updateItems(it, true)
                                ViewUtils.setGone(binding.emptyImage)
                            } ?: run {
                                ViewUtils.setVisible(binding.emptyImage)
                            }
                        }
                    }
                    loadingDialog.show(requireActivity().supportFragmentManager,
                        Strings.decode("", ""))
                }

                override fun onCancel() {
                }
            })
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): PrivacyVideoListBinding {
        return PrivacyVideoListBinding.inflate(inflater, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            hintDialog.dismissAllowingStateLoss()
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                openPictureSelector()
            } else {
                ToastUtils.showToast(Strings.decode("", ""))
            }
        }

        if (requestCode == 1002) {
            hintDialog.dismissAllowingStateLoss()
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                loadVideos()
            } else {
                ToastUtils.showToast(Strings.decode("", ""))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (binding.firstGroup.visibility == View.VISIBLE) {
            selectedMedia.clear()
            val list = mediaHistoryViewModel.getMediaList(Strings.decode("", ""))
            list?.forEach {
                val bm = LocalMedia.generateLocalMedia(requireActivity(), it.videoPath)
                selectedMedia.add(bm!!)
            }

            list?.let {
                privacyAdapter.updateItems(it, true)
                ViewUtils.setGone(binding.emptyImage)
            } ?: run {
                ViewUtils.setVisible(binding.emptyImage)
            }
        }
    }
}
