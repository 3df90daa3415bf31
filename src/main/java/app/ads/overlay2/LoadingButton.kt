/*
 * A button whose background is a SpinnerDrawable that follows the button's pressed and enabled
 * state and can run a loading animation. Every constructor calls setup, which installs the
 * drawable and sets white 18sp text. Touch handling, setEnabled and setVisibility then keep the
 * drawable's state in step with the view. Callers start and stop the animation with startAnimation
 * and stopAnimation.
 */
package app.ads.overlay2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton

class LoadingButton : AppCompatButton {


    /**
     * This one instance is both the background and the target of every state update. Replacing it
     * after setup would leave the old instance showing as the background.
     */
    @JvmField var loadingAnimation = SpinnerDrawable()

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    // Drawable states: 1 normal, 2 pressed, 3 disabled
    fun setup() {
        background = loadingAnimation
        loadingAnimation.setState(if (isEnabled) 1 else 3)

        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, (18).toFloat())
    }

    fun startAnimation() {
        loadingAnimation.start()
    }

    fun stopAnimation() {
        loadingAnimation.stop()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            // Any event other than ACTION_UP, including a null one, sets state 2. Only ACTION_UP
            // goes back to state 1.
            if (event != null && event.action == MotionEvent.ACTION_UP)
                loadingAnimation.setState(1)
            else
                loadingAnimation.setState(2)
        }
        return super.onTouchEvent(event)
    }

    // The drawable is still null while the super constructor runs
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (loadingAnimation == null) return
        if (enabled)
            loadingAnimation.setState(1)
        else {
            loadingAnimation.setState(3)
            loadingAnimation.stop()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (loadingAnimation == null) return
        // Hiding the view stops a running animation, but showing it again does not restart it.
        if (loadingAnimation.isRunning &&
            (visibility == View.INVISIBLE || visibility == View.GONE)
        ) loadingAnimation.stop()
    }
}
