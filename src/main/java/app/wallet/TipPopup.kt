package app.wallet

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.config.AppLifecycleTracker
import app.config.PopupHelper

import com.b.w.mobile.ui.core.R

/**
 * Each instance owns one full-screen popup layout and a main-thread handler; the companion keeps
 * at most one current instance and dismisses the previous one before creating another.
 */
class TipPopup(context: Context) {
    private var cp: PopupHelper
    private lateinit var vClick: View
    private lateinit var vLogo: ImageView
    private lateinit var vPic:ImageView
    private lateinit var vTitle: TextView
    private lateinit var vDesc: TextView
    /**
     * Posts only this popup's delayed show and auto-dismiss, so clearing its queue in dismiss
     * cancels just those.
     */
    private var h: Handler? = Handler(Looper.getMainLooper())

    init {
        cp = PopupHelper(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, R.layout.C5ww152Cwww)
        // The popup takes no focus and does not react to outside touches, so the activity
        // underneath keeps its input.
        cp.getPopup()?.isFocusable = false
        cp.getPopup()?.isOutsideTouchable = false
        cp.getPopup()?.animationStyle = R.style.A5iii330iiA
        // requireViewById throws if the layout lacks any of these ids, so construction fails
        // rather than leaving a lateinit view unset.
        cp.getLayoutView()!!.let {
            vClick = it.requireViewById<View>(R.id.Iqq3897qIqq)
            vLogo = it.requireViewById<ImageView>(R.id.EyEyy528y3y)
            vPic = it.requireViewById<ImageView>(R.id.Fddd5dF259d)
            vTitle = it.requireViewById<TextView>(R.id.OmmOmm7837m)
            vDesc = it.requireViewById<TextView>(R.id.Kccc3258cKc)
        }
    }

    /**
     * Cancels any pending delayed show or auto-dismiss, then clears the shared instance even when
     * another popup is current.
     */
    fun dismiss() {
        cp.dismiss()
        h?.removeCallbacksAndMessages(null)
        setInstance(null)
    }

    fun setClickListener(l: View.OnClickListener?) {
        vClick.setOnClickListener(l)
    }

    fun setLogo(resId: Int) {
        // A zero id keeps whatever image the layout already shows.
        if(resId!=0){vLogo.setImageResource(resId)}
    }

    fun setPic(picRes: Int) {
        // Zero hides the picture; a nonzero id sets it but does not restore visibility.
        if(picRes==0){
            vPic.visibility=View.GONE
        }else vPic.setImageResource(picRes)
    }

    fun setTitle(resId: Int) {
        // getString throws for an id that is not a string resource, including zero.
        vTitle.text = vClick.context.getString(resId)
    }

    fun setDescription(resId: Int) {
        vDesc.text = vClick.context.getString(resId)
    }
    fun show(activity: Activity) {
        val view = activity.window.decorView
        // A decor view without a window token is not attached yet, so showing is retried once
        // after 200 ms through showAtAnchor, which re-checks attachment and finishing.
        if (view.windowToken == null) {
            h?.postDelayed({ showAtAnchor(view,activity) }, 200) // Wait until the view is attached
        } else {
            cp.showAtTop(view,0,0)
        }
        // Scheduled on both paths, so the tip closes itself 5 seconds after show is called.
        h?.postDelayed({dismiss()},5000)
    }
    fun showIfAttached( anchor: View,ac:Activity) {
        if (anchor.windowToken != null && !ac.isFinishing) {
           cp.showAtTop(anchor,0,0)
        }
    }
    fun showAtAnchor( anchor: View,ac:Activity) {
        if (anchor.windowToken != null && !ac.isFinishing) {
           cp.showAtTop(anchor,0,0)
        }
    }

    companion object {

        private var instance: TipPopup? = null
        fun getInstance() = instance
        private fun setInstance(p: TipPopup?) {
            instance = p
        }
        /**
         * Builds and fills the tip without displaying it; showCurrent must be called afterwards to
         * show it.
         */
        fun showPopup(activity: Activity, logo: Int, pic: Int, title: Int, desc: Int, click: View.OnClickListener?) {
            if (activity.isFinishing) return
            getInstance()?.dismiss()
            val tip = TipPopup(activity)
            instance = tip
            tip.apply {
                // If no helper is returned, the new tip is dismissed, clearing the shared
                // instance, and the setters are skipped.
                getPopup(this) ?: run {
                    this.dismiss(); return
                }
                setClickListener(click)
                getInstance()?.setLogo(logo)
                getInstance()?.setPic(pic)
                getInstance()?.setTitle(title)
                getInstance()?.setDescription(desc)

            }
        }
        fun showCurrent(activity: Activity){
            getInstance()?.show(activity)
        }
        /**
         * Same setup as showPopup but targets the activity reported by the lifecycle tracker and
         * shows immediately.
         */
        fun showOnTopActivity(logo: Int, pic: Int, title: Int, desc: Int, click: View.OnClickListener?) {
            val activity = AppLifecycleTracker.instance.currentActivity ?: return
            if (activity.isFinishing) return
            getInstance()?.dismiss()
            val tip = TipPopup(activity)
            instance = tip
            tip.apply {
                getPopup(this) ?: run {
                    this.dismiss(); return
                }
                setClickListener(click)
                getInstance()?.setLogo(logo)
                getInstance()?.setPic(pic)
                getInstance()?.setTitle(title)
                getInstance()?.setDescription(desc)
                getInstance()?.show(activity)
            }
        }

        fun clearInstance() {
            setInstance(null)
        }
        private fun getPopup(instance: TipPopup):PopupHelper? {
            return instance.cp
        }
    }
}
