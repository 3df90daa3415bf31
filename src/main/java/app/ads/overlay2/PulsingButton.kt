/*
 * Makes a button pulse again and again by animating two float properties, whose names come from
 * Strings.decode, through keyframed AnimatorSets. startPulse builds the animation set lazily,
 * starts it, then queues a Handler message that calls startPulse again after zoomInterval plus the
 * pulse length. Pulsing goes on until stopPulse removes that message. In the second style, an end
 * listener chains a second forward run and then one reverse run.
 */
package app.ads.overlay2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatButton
import app.util3.Strings

class PulsingButton : AppCompatButton {
    /**
     * The Handler binds to the Looper of the thread that constructs the view, and every message it
     * gets re-enters startPulse.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(message: Message) {
            startPulse()
        }
    }
    private var forwardSet: AnimatorSet? = null
    private var reverseSet: AnimatorSet? = null
    /**
     * The end listener toggles this flag, so the first forward run leads to a second forward run
     * and the second leads to the reverse set, leaving the flag false for the next cycle.
     */
    private var reversing = false
    /**
     * The set is built once, so changing this after the first startPulse changes only the delay,
     * not the keyframes.
     */
    private var useStyle2 = false
    /**
     * This gap adds to the pulse length, so with defaults a new pulse starts every 2500 + 2000 =
     * 4500 ms in the plain style.
     */
    private var zoomInterval: Long = 2500 //2.5 secs

    /**
     * A null context makes !! throw before the superclass constructor runs.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {}

    fun setUseStyle2(useStyle2: Boolean) {
        this.useStyle2 = useStyle2
    }

    fun setZoomInterval(zoomInterval: Long) {
        this.zoomInterval = zoomInterval
    }

    fun startPulse() {
        // The set is built on the first call only, and later calls reuse it with its listener.
        if (forwardSet == null) {
            if (useStyle2) {
                val ButtonAnimationX = ObjectAnimator.ofFloat(this, Strings.decode("", ""), *floatArrayOf(1.0f, 1.1f, 0.97f, 1.02f, 1.0f))
                val ButtonAnimationY = ObjectAnimator.ofFloat(this, Strings.decode("", ""), *floatArrayOf(1.0f, 1.1f, 0.97f, 1.02f, 1.0f))
                ButtonAnimationX.interpolator = LinearInterpolator()
                ButtonAnimationY.interpolator = LinearInterpolator()
                forwardSet = AnimatorSet()
                forwardSet!!.playTogether(ButtonAnimationX, ButtonAnimationY)
                forwardSet!!.duration = 500
                forwardSet!!.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (reverseSet == null) {
                            val ButtonAnimationX = ObjectAnimator.ofFloat(this@PulsingButton, Strings.decode("", ""), *floatArrayOf(1.0f, 1.08f, 0.97f, 1.025f, 1.0f))
                            val ButtonAnimationY = ObjectAnimator.ofFloat(this@PulsingButton, Strings.decode("", ""), *floatArrayOf(1.0f, 1.08f, 0.97f, 1.025f, 1.0f))
                            ButtonAnimationX.interpolator = LinearInterpolator()
                            ButtonAnimationY.interpolator = LinearInterpolator()
                            reverseSet = AnimatorSet()
                            reverseSet!!.playTogether(ButtonAnimationX, ButtonAnimationY)
                            reverseSet!!.duration = 600
                        }
                        // One second-style cycle runs forward 500 ms, waits 150 ms, runs forward
                        // 500 ms, waits 200 ms and runs the reverse set 600 ms, 1950 ms in all.
                        if (reversing) {
                            reversing = false
                            handler.postDelayed({ reverseSet!!.start() }, 200)
                        } else {
                            handler.postDelayed({ forwardSet!!.start() }, 150)
                            reversing = true
                        }
                    }
                })
            } else {
                val ButtonAnimationX = ObjectAnimator.ofFloat(this, Strings.decode("", ""),
                        *floatArrayOf(1.0f, 1.15f, 1.0f))
                val ButtonAnimationY = ObjectAnimator.ofFloat(this, Strings.decode("", ""),
                        *floatArrayOf(1.0f, 1.15f, 1.0f))
                // With one repeat, each child plays its keyframes twice over the 1000 ms duration,
                // so a pulse lasts 2000 ms.
                ButtonAnimationX.repeatCount = 1
                ButtonAnimationY.repeatCount = 1
                forwardSet = AnimatorSet()
                forwardSet!!.interpolator = LinearInterpolator()
                forwardSet!!.playTogether(ButtonAnimationX, ButtonAnimationY)
                forwardSet!!.duration = 1000
            }
        }
        // A call made while the set is running returns at once, without a restart or a second
        // queued message.
        if (forwardSet!!.isStarted) return
        forwardSet!!.start()
        // With the default interval, the next startPulse comes 3950 ms later in the second style
        // and 4500 ms later otherwise.
        val delay = if (useStyle2) 1450 else 2000
        handler.sendEmptyMessageDelayed(0, zoomInterval + delay)
    }

    fun stopPulse() {
        handler.removeMessages(0)
        // forwardSet is still null before the first startPulse, so a call at that point only
        // clears messages.
        if (forwardSet != null && forwardSet!!.isStarted) {
            forwardSet!!.cancel()
        }
    }

}
