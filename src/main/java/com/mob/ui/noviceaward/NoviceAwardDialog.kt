/*
 * Shows a full-screen, non-cancelable novice award dialog whose content slides up into place,
 * greets the user by nickname and lists award choices for days 3, 7 and 14. Tapping a choice's
 * action logs an analytics event with its day, stores that day in NoviceAwardPrefs, opens
 * NoviceAwardActivity, plays a click sound and removes the dialog. The inner adapter calls the
 * dialog's getString and requireActivity, so it needs the fragment to be attached.
 */
package com.mob.ui.noviceaward

import DialogBindings.AwardItemBinding
import DialogBindings.NoviceAwardBinding
import ads.action.Analytics
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.account2.UserManager
import app.config.BaseBindingDialogFragment
import app.config.BindingListAdapter
import app.util3.StringDecoder
import app.animdialog.NoviceAwardPrefs
import app.sound.SoundManager.SoundPlayer
import statusbar.StatusBarUtils

class NoviceAwardDialog : BaseBindingDialogFragment<NoviceAwardBinding>() {
    override fun getTrackingName(): String =
        StringDecoder.decode("", "")
    /**
     * Zero dim leaves the screen behind unshaded, though the match-parent width and height cover
     * the whole window anyway.
     */
    override fun getDimAmount(): Float =
        0f

    override fun getWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        StatusBarUtils.setWindowStatusBarColor(requireActivity(), false)
        // With both flags off, neither back presses nor outside touches close the dialog; in this
        // code only the action click removes it.
        setCanceledOnTouchOutside(false)
        isCancelable = false
        // show animation
        ValueAnimator.ofFloat(
            resources.getDimension(com.b.w.mobile.ui.core.R.dimen.novice_award_enter_offset),
            0f
        ).apply {
            // Each frame copies the animated value, which runs from the enter offset down to 0
            // over 700 ms, into translationY, so the content slides to its layout position.
            addUpdateListener {
                binding.contentLayout.apply {
                    translationY = it.animatedValue as Float
                }
            }
            duration = 700
            start()
        }

        // When no user info is loaded, the nickname is null and the view shows no text.
        binding.nicknameView.text = UserManager.userInfo.value?.nickname

        binding.recyclerView.apply {
            adapter = AwardAdapter(requireContext())
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        NoviceAwardBinding.inflate(inflater, container, false)

    inner class AwardAdapter(context: Context) : BindingListAdapter<AwardItem, AwardItemBinding>(context) {
        init {
            addItems(
                listOf(
                    AwardItem(R.string.novice_award_title_day3, R.string.novice_award_hint_day3, 3),
                    AwardItem(R.string.novice_award_title_day7, R.string.novice_award_hint_day7, 7),
                    AwardItem(R.string.novice_award_title_day14, R.string.novice_award_hint_day14, 14)
                )
            )
        }

        override fun createBinding(parent: ViewGroup, viewType: Int) =
            AwardItemBinding.inflate(LayoutInflater.from(context), parent, false)

        override fun bindItem(viewBinding: AwardItemBinding, data: AwardItem) {
            with(viewBinding) {
                val title = SpannableString(getString(data.titleRes))
                // If the marker is missing, indexOf returns -1, so endIndex is 0 and the colour
                // span is empty; otherwise the colour covers the title from its start through the
                // marker's first character.
                val endIndex = title.indexOf(StringDecoder.decode("", "")) + 1
                val span = ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", "")))
                title.setSpan(span, 0, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                titleView.text = title
                hintView.setText(data.hintRes)
                actionView.setOnClickListener {
                    Analytics.track(
                        StringDecoder.decode("", ""),
                        params = mapOf(StringDecoder.decode("", "") to data.day)
                    )
                    NoviceAwardPrefs.setDayMode(data.day)
                    context.startActivity(Intent(context, NoviceAwardActivity::class.java))
                    SoundPlayer.play2(com.b.w.mobile.ui.core.R.raw.app_click)
                    // commitAllowingStateLoss lets the removal run even after the activity's state
                    // is saved, but then the removal may not survive a state restore.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .remove(this@NoviceAwardDialog)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * One award row: its title and hint string resources, plus the day the click handler sends to
     * analytics and NoviceAwardPrefs.
     */
    data class AwardItem(
        @StringRes
        val titleRes: Int,
        @StringRes
        val hintRes: Int,
        val day: Int // 3, 7, 14
    )
}
