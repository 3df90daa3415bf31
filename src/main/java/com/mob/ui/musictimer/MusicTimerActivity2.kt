package com.mob.ui.musictimer

import app.config.BaseDialogActivity
import com.b.w.mobile.ui.core.R as CoreR
import com.b.w.mobile.ui.core.R
import databinding.MusicTimerBinding
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation as RoundCornerTransform
import imageloader.ImageLoaders
import logging.Logger as Logging
import app.musiclist.parseItem
import app.musiclist.MusicViewModel
import statusbar.StatusBarUtils
import app.util3.StringDecoder
import app.util.ToastUtils

import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.timer.CountDownTimerImpl
import androidx.core.timer.OnTimerListener

class MusicTimerActivity2 : BaseDialogActivity(), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener, OnTimerListener {

    val trackInfo by lazy {
        parseItem(intent.getStringExtra(StringDecoder.decode("", "")))
    }
    val mediaPlayer by lazy {
        MediaPlayer().apply {
            setOnPreparedListener(this@MusicTimerActivity2)
            setOnErrorListener(this@MusicTimerActivity2)
            setOnCompletionListener(this@MusicTimerActivity2)
            setOnInfoListener(this@MusicTimerActivity2)
            setOnBufferingUpdateListener(this@MusicTimerActivity2)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
    }

    private var countDownTimer: CountDownTimerImpl? = null

    private var isPrepared = false

    private val viewModel: MusicViewModel by viewModels()

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MusicTimerBinding.inflate(layoutInflater)
    }

    override fun createBinding(): MusicTimerBinding {
        return binding
    }

    override fun viewModel(): MusicViewModel {
        return viewModel
    }

    override fun pageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, true)
        binding.titleBar.apply {
            (layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                StatusBarUtils.getStatusBarHeight(this@MusicTimerActivity2),
                0,
                0
            )
            setup()
            setTitleText(trackInfo?.title ?: StringDecoder.decode("", ""))
        }
        // Load the cover image with rounded corners
        val coverView = binding.coverImage
        val imageUrl = trackInfo?.img1
        val imageLoader = ImageLoaders.get(coverView.context)
        val requestBuilder = ImageRequest.Builder(coverView.context)
        requestBuilder.data(imageUrl)
        val targetBuilder = requestBuilder.target(coverView)
        val cornerRadius = resources.getDimension(CoreR.dimen.image_corner_radius)
        targetBuilder.transformations(RoundCornerTransform(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
        imageLoader.enqueue(targetBuilder.build())
        binding.titleText.text = trackInfo?.title ?: StringDecoder.decode("", "")
        binding.playButton.setOnClickListener {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                countDownTimer?.pause()
                binding.playButton.setImageResource(R.drawable.ic_play)
                return@setOnClickListener
            }
            if (isPrepared) {
                mediaPlayer.start()
                countDownTimer?.start()
                binding.playButton.setImageResource(R.drawable.ic_pause)
            } else {
                ToastUtils.show(StringDecoder.decode("", ""))
                Logging.log(StringDecoder.decode("", ""))
            }
        }
        mediaPlayer.reset()
        mediaPlayer.setDataSource(trackInfo?.mp3Url)
        mediaPlayer.prepareAsync()
        Logging.log(StringDecoder.decode("", "") + trackInfo?.mp3Url)
    }

    override fun onPrepared(mp: MediaPlayer) {
        Logging.log(StringDecoder.decode("", "") + mp.duration)
        isPrepared = true
        binding.progressView.setDuration(mp.duration)
        // The timer ticks every 200 ms to drive the progress view
        countDownTimer = CountDownTimerImpl(mp.duration.toLong(), 200L).apply {
            setOnTimerListener(this@MusicTimerActivity2)
        }
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Logging.log(StringDecoder.decode("", "") + what + "," + extra)
        return false
    }

    override fun onCompletion(mp: MediaPlayer?) {
        binding.playButton.setImageResource(R.drawable.ic_play)
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Logging.log(StringDecoder.decode("", "") + what + "," + extra)
        return false
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
        countDownTimer?.release()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer.pause()
        countDownTimer?.pause()
        binding.playButton.setImageResource(R.drawable.ic_play)
    }

    override fun onTick(millisUntilFinished: Long) {
        binding.progressView.setPosition((mediaPlayer.duration - millisUntilFinished).toInt())
    }

    override fun onFinish() {
    }

    override fun onCancel() {
    }
}
