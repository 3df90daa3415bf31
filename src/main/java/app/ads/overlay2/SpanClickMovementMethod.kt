/*
 * Handles touches for a scrollable TextView: the base class scrolls the text, and each lift
 * decides whether the finger was on a clickable span. A GestureDetector created on the first touch
 * marks the gesture as scrolled when it reports onScroll, and a lift after that runs no action.
 * Otherwise the first ClickableSpan under the lift point gets onClick followed by spanClickAction.
 * A lift on plain text runs otherClickAction.
 */
package app.ads.overlay2

import android.content.Context
import android.text.Spannable
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * Scrolling movement method that tells a tap on a clickable span apart from a tap elsewhere;
 * a tap that followed a scroll gesture is ignored.
 */
class SpanClickMovementMethod(
    private val spanClickAction: () -> Unit,
    private val otherClickAction: () -> Unit
) : ScrollingMovementMethod() {

    private lateinit var context: Context
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    private var downX = 0f
    private var downY = 0f
    private var scrolled = false
    private lateinit var gestureDetector: GestureDetector

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // The context and detector are created once, from the first widget that is touched, so one
        // instance keeps that widget's context.
        if (!this::context.isInitialized) {
            context = widget.context
            gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    scrolled = true
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            })
        }

        // Scrolling runs first, and its result is returned for every event whichever branch runs
        // below.
        val action = super.onTouchEvent(widget, buffer, event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Resetting here makes each gesture start unscrolled. ACTION_UP is never fed to
                // the detector, so only the events in between can set scrolled.
                scrolled = false
                gestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                if (!scrolled) {
                    // Converts view coordinates to layout coordinates: event.x 120 with
                    // totalPaddingLeft 20 and scrollX 0 gives x 100.
                    val x = (event.x.toInt() - widget.totalPaddingLeft + widget.scrollX)
                    val y = (event.y.toInt() - widget.totalPaddingTop + widget.scrollY)

                    // If the widget has no layout, neither action runs.
                    val layout = widget.layout ?: return action
                    val line: Int = layout.getLineForVertical(y)
                    val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
                    // A zero-length range at the offset returns the spans that cover that
                    // character position. When several overlap, only the first is clicked.
                    val link: Array<ClickableSpan> = buffer.getSpans(off, off, ClickableSpan::class.java)

                    if (link.isNotEmpty()) {
                        link[0].onClick(widget)
                        spanClickAction()
                    } else {
                        otherClickAction()
                    }
                }
            }
            else -> {
                gestureDetector.onTouchEvent(event)
            }
        }
        return action
    }
}
