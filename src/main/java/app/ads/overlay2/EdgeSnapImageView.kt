/*
 * Lets the user drag an image view inside its parent and slides it to the nearer side edge on
 * release. A press records the raw pointer position and the parent's size. Each move shifts the
 * view by the pointer delta and clamps it inside the parent. Release animates x to 0 or to
 * parentWidth - width over 500 ms. Events go to the base class only when the view rests exactly on
 * a side edge and is not being dragged, so clicks work there; elsewhere every event is consumed.
 */
package app.ads.overlay2

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import app.util3.StringDecoder
import kotlin.math.sqrt

class EdgeSnapImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private var dragging = false

    private var lastRawX = 0
    private var lastRawY = 0
    private var parentHeight: Int = 0
    private var parentWidth: Int = 0

    /**
     * The exact float comparison works because the clamp in ACTION_MOVE and both snap animations
     * end on exactly 0 or parentWidth - width.
     */
    private fun isAtEdge(): Boolean{
        return !dragging && (x == 0.0f || x == (parentWidth - width).toFloat())
    }

    /**
     * The side is chosen by comparing the screen-space rawX with half the parent width. With
     * parentWidth 1080, a release at rawX 540 or more goes right; with width 200 and x 600 that is
     * xBy(880 - 600) = 280. The left branch animates the property named by the decoded string from
     * the current x to 0.
     */
    private fun snapToEdge(rawX: Int) {
        if (rawX >= parentWidth / 2) {
            animate().setInterpolator(DecelerateInterpolator()).setDuration(500)
                .xBy((parentWidth - width) - x).start()
        } else {
            val animator = ObjectAnimator.ofFloat(
                this,
                StringDecoder.decode("", ""),
                x,
                0f
            )
            animator.interpolator = DecelerateInterpolator()
            animator.duration = 500
            animator.start()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event gets the same return rule as the end of this method.
        event ?: return if (isAtEdge()) super.onTouchEvent(event) else true
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                dragging = false
                // Stops ancestors from taking the following moves as their own scroll.
                parent.requestDisallowInterceptTouchEvent(true)
                lastRawX = rawX
                lastRawY = rawY
                if (parent != null) {
                    val view = parent as ViewGroup
                    parentHeight = view.height
                    parentWidth = view.width
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The sizes are Ints, so this holds only when both are at least 1. Before any
                // ACTION_DOWN they are 0 and the view does not move.
                val isParentHeightLargeEnough = parentHeight > 0.2f
                val isParentWidthLargeEnough = parentWidth > 0.2f
                dragging = isParentHeightLargeEnough && isParentWidthLargeEnough
                if (dragging) {
                    val distanceX = rawX - lastRawX
                    val distanceY = rawY - lastRawY
                    val c = sqrt((distanceX * distanceX + distanceY * distanceY).toDouble()).toInt()
                    // A move with zero pointer displacement is not a drag, so a press that never
                    // moves can still count as a click while the view is on an edge.
                    if (c == 0) {
                        dragging = false
                    }
                    if (dragging) {
                        // кординаты
                        val x: Float = x + rawX - lastRawX
                        val y: Float = y + rawY - lastRawY
                        // проверка на пределы родителя
                        val finalX: Float
                        val finalY: Float

                        finalX = when {
                            x < 0 -> 0f
                            // With parentWidth 1080 and width 200, an x of 950 is clamped to 880,
                            // which keeps the right side of the view inside the parent.
                            x > parentWidth - width -> (parentWidth - width).toFloat()
                            else -> x
                        }

                        // проверка на пределы родителя
                        finalY = when {
                            y < 0 -> 0f
                            y + height > parentHeight -> (parentHeight - height).toFloat()
                            else -> y
                        }
                        this.x = finalX
                        this.y = finalY
                        // The last position is updated only after a real move, so each delta is
                        // measured from the last step that was applied.
                        lastRawX = rawX
                        lastRawY = rawY
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // A release while the view is not resting on an edge starts the snap animation,
                // and so does any release that ends a drag.
                if (!isAtEdge()) {
                    isPressed = false
                    snapToEdge(rawX)
                }
            }
            else -> {}
        }
        return if (isAtEdge()) super.onTouchEvent(event) else true
    }
}
