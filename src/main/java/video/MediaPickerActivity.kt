/*
 * Shows the stored media history for one media type, opens an entry in a player or a detail
 * screen, and adds new entries through a gallery picker once storage permission is granted. The
 * add path runs from the add button to a permission request with code 1001, then
 * onRequestPermissionsResult, openPictureSelector, and finally a dialog whose dismiss listener
 * stores the picked items and reloads the adapter. onResume reads the type from the intent again
 * and rebuilds selectedMedia from history, so the picker opens with saved entries preselected.
 * initViews also schedules an ad two seconds after setup when the account and overlay checks allow
 * it.
 */
package video

import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import ads.action.EventTracker
import Efff7f546fE.ApiError
import app.config.BaseDialogActivity
import app.config.AttachListener as DismissCallback
import app.config.ResultCallback
import ui.binding.PrivacyVideoBinding
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker
import app.network.PictureImageLoader
import app.picker.callback.OnResultCallback as ResultListener
import app.ads.overlay.OverlayState as OverlayChecker
import video.player.ui.PlayerActivity
import ads.view.PremiumCheck
import app.picker.PictureSelector as MediaSelector
import app.picker.SelectionModel
import app.events.AdEventSender
import app.settings.Clock
import statusbar.StatusBarUtils
import app.util.ToastUtils
import app.util.setGone
import app.util.setVisible
import app.util3.Strings
import app.picker.PictureSelectionConfig
import app.ui2.HintDialogFragment
import app.video.ImageItemAdapter
import app.video.MediaHistoryViewModel
import app.video.PageSelectActivity
import app.video.VideoDetailActivity
import app.video.VideoItem2
import app.wallet.LoadingDialogFragment
import com.luck.picture.lib.entity.LocalMedia

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.inputmethod.InputMethodManager

import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//选择视频
class MediaPickerActivity : BaseDialogActivity() {
    /**
     * Inflated once under a synchronized lazy and returned from createBinding, so the base class
     * and initViews work on the same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PrivacyVideoBinding.inflate(layoutInflater)
    }

    private val viewModel: MediaHistoryViewModel by viewModels()
    /**
     * Read again from the intent on every onResume and compared with a decoded constant to pick
     * the click target, the picker mode and the title; when null, list queries fall back to a
     * decoded default type.
     */
    var selectedType: String? = null
    /**
     * Shown while the permission request is pending if permission was not already held, and
     * dismissed when the permission result arrives.
     */
    private val loadingDialog by lazy {
        HintDialogFragment.newInstance(
            Strings.decode("", ""),
            Strings.decode("", "")
        )
    }
    private val adapter by lazy {
        ImageItemAdapter(this)
    }
    /**
     * Shown after the picker returns; the work that stores the picked items lives in its
     * dismissListener, not in the picker callback itself.
     */
    private val pickerManager by lazy { LoadingDialogFragment() }
    /**
     * Rebuilt from history on each resume and passed as selectionData, so items already saved
     * appear preselected in the picker.
     */
    var selectedMedia: MutableList<LocalMedia> = mutableListOf()

    /**
     * Computed on every access; used both as the page name and as the prefix of every ad tracking
     * event name.
     */
    val adPlaceholder: String
        get() = Strings.decode("", "")

    override fun pageName() = adPlaceholder

    override fun createBinding(): PrivacyVideoBinding {
        return binding
    }

    override fun viewModel(): MediaHistoryViewModel {
        return viewModel
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initViews() {
        StatusBarUtils.setLightStatusBar(this, true)
        binding.ivBackPrivacyVideo.setOnClickListener {
            finish()
        }
        binding.rvPrivacyVideo.adapter = adapter
        // If the extra is missing, String?.toString() gives the adapter the text "null" rather
        // than a null value.
        adapter.imageUrl = intent.getStringExtra(Strings.decode("", "")).toString()
        adapter.onItemClickListener = object : ResultCallback<VideoItem2> {
            override fun onResult(item: VideoItem2) {
                // One type opens the item's path as a data URI in PlayerActivity; every other type
                // passes the path as an extra to VideoDetailActivity.
                if (selectedType == Strings.decode("", "")) {
                    val intent = Intent(this@MediaPickerActivity, PlayerActivity::class.java)
                    intent.data = Uri.parse(item.videoPath)
                    startActivity(intent)
                } else {
                    startActivity(
                        Intent(this@MediaPickerActivity, VideoDetailActivity::class.java)
                            .putExtra(Strings.decode("", ""), item.videoPath)
                    )
                }
            }
        }
        binding.tvVideoChoose.setOnClickListener {
            startActivity(Intent(this@MediaPickerActivity, PageSelectActivity::class.java).apply {
                putExtra(Strings.decode("", ""), selectedType)
            })
        }
        binding.btnPrivacyVideoAdd.setOnClickListener {
            // The loading dialog appears only when permission is missing, but the request with
            // code 1001 is sent on every tap, and its result is handled in
            // onRequestPermissionsResult.
            if (!viewModel.hasStoragePermission(this)) {
                loadingDialog.show(supportFragmentManager, Strings.decode("", ""))
            }
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Strings.decode("", "")),
                1001
            )
        }
        AdEventSender.get().preload()
        // An ad is loaded only when the clock is synced, the user is not premium and no overlay is
        // showing.
        if (Clock.isSynced() && !PremiumCheck.isPremium() && !OverlayChecker.isShowing()) {
            // Launched in lifecycleScope, so the 2000 ms delay and the load are cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch {
                delay(2000)
                loadAd()
            }
        }
    }

    private fun openPictureSelector() {
        // gallery mode handed to the selection model
        val mode =
            if (selectedType == Strings.decode("", "")) 2 else 1
        val model = SelectionModel(MediaSelector.create(this), mode)
        // imageEngine is set on the shared static config, so it affects every later selector, not
        // just this one.
        PictureSelectionConfig.imageEngine = PictureImageLoader()
        val selection = model
            .selectionMode(2)
            .selectionData(selectedMedia)
        selection.config.isCamera = false
        selection.forResult(object : ResultListener<LocalMedia> {
                // Reassigning dismissListener on each result means only the most recent result is
                // stored when the dialog calls attach.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Stores the picked media once the dialog is dismissed, then reloads the list
                    pickerManager.dismissListener = object : DismissCallback {
                        override fun attach(activity: FragmentActivity) {
                            // Items without a realPath or a fileName are skipped; each kept item
                            // is stored with its path as the icon URI, its fileName as the name
                            // and its dateAddedTime as text.
                            result?.forEach {
                                val path = it?.realPath
                                if (path != null) {
                                    val type = it.fileName
                                    if (type != null) {

                                        viewModel.addHistory(
                                            path,
                                            mediaType = selectedType ?: Strings.decode("", ""), icon = Uri.parse(path).toString(), name = type,
                                            time = it.dateAddedTime.toString()
                                        )
                                        binding.tvVideoChoose.setVisible()

                                    }
                                }
                            }
                            // A null list shows the empty-state image; a non-null list, even an
                            // empty one, hides it and replaces the adapter items.
                            viewModel.getMediaList(selectedType ?: Strings.decode("", ""))?.let {
                                adapter.updateItems(it, true)
                                binding.ivPrivacyVideoNothings.setGone()
                            } ?: let {
                                binding.ivPrivacyVideoNothings.setVisible()
                            }
                        }
                    }
                    pickerManager.show(supportFragmentManager, Strings.decode("", ""))
                }

                // Cancelling the picker stores nothing and shows no dialog.
                override fun onCancel() {}
            })
    }

    private fun loadAd() {
        AdLoader.instance.loadAd(
            slotId = 1020,
            adFallOutCallback = object :
                AdCallback {
                // A timeout is ignored, so no ad is shown and nothing is tracked.
                override fun onTimeout() {
                }

                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    // The soft keyboard is hidden before the ad is drawn over binding.root.
                    val imm =
                        getSystemService(Strings.decode("", "")) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        binding.root.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    // Each tracking call joins adPlaceholder with a decoded suffix, so every event
                    // name is tied to this page.
                    EventTracker.trackAdShow(adPlaceholder + Strings.decode("", ""))

                    adFlyweight.show2(
                        this@MediaPickerActivity,
                        binding.root,
                        flyweightShowCallback = object :
                            AdEventListener {
                            override fun onAdShown() {}

                            override fun onReward(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String
                            ) {
                                // uuid, adId and requestId go through ArgumentChecker before the
                                // reward is tracked and slot 1020 is refreshed for the next load.
                                ArgumentChecker.checkArguments(
                                    "",
                                    "",
                                    uuid,
                                    "",
                                    "",
                                    adId,
                                    "",
                                    "",
                                    requestId
                                )
                                EventTracker.trackAdReward(adPlaceholder + Strings.decode("", ""))
                                AdLoader.instance.refreshAd(1020)
                            }

                            fun onAdClick() {
                                EventTracker.trackAdClick(adPlaceholder + Strings.decode("", ""))
                            }

                            override fun onAdDismissed() {
                                // Dismissal only records a close event; no state on this screen
                                // changes.
                                EventTracker.trackAdClose(adPlaceholder + Strings.decode("", ""))

                            }

                            override fun onAdError(adError: ApiError) {
                            }

                        }
                    )
                }
            }, coroutineScope = lifecycleScope
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 1001 is handled here. dismissAllowingStateLoss avoids the exception that a
        // plain dismiss throws when the result arrives after state has been saved.
        if (requestCode == 1001) {
            loadingDialog.dismissAllowingStateLoss()
            // An empty grantResults array, as on an interrupted request, is treated the same as a
            // denial and shows a toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPictureSelector()
            } else {
                ToastUtils.showToast(Strings.decode("", ""))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared before rebuilding so repeated resumes don't add the same history entries to the
        // preselection twice.
        selectedMedia.clear()
        selectedType = intent.getStringExtra(Strings.decode("", ""))
        if (selectedType == Strings.decode("", "")) {
            binding.tvPlayerTitle.text = Strings.decode("", "")
        } else {
            binding.tvPlayerTitle.text = Strings.decode("", "")

        }
        val mediaList = viewModel.getMediaList(selectedType ?: Strings.decode("", ""))
        mediaList?.let { items ->
            items.forEach { media ->
                val localMedia = LocalMedia.generateLocalMedia(this, media.videoPath)
                selectedMedia.add(localMedia)
            }
            adapter.updateItems(items, true)
            binding.ivPrivacyVideoNothings.setGone()
        } ?: let {
            binding.ivPrivacyVideoNothings.setVisible()
        }
        // The choose button is hidden for both a null and an empty list, while the empty-state
        // image above reacts only to null.
        if (mediaList.isNullOrEmpty()) {
            binding.tvVideoChoose.setGone()
        } else {
            binding.tvVideoChoose.setVisible()
        }
    }
}
