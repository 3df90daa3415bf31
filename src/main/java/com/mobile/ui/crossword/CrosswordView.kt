package com.mobile.ui.crossword

import animation.ShakeAnimations
import logging.Logger as Logging
import ads.feed.BuilderUtils
import ads.feed.BuilderUtils as NameBuilder
import app.util3.Strings
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.TextView
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A ViewGroup that lays out two words as a crossing on a 4 by 4 grid of square cells, one along a
 * row and one down a column, sharing a single highlighted cell. Call setWords before layout,
 * showAnswer or playHighlightAnimation, because it sets the crossing coordinates and creates the
 * cells.
 */
class CrosswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

   /**
    * Column of the shared cell, taken from the shared letter's index in word1. It is -1 until
    * setWords finds a common letter.
    */
   private var crossX = -1
    /**
     * Row of the shared cell, taken from the shared letter's index in word0. If the words share no
     * letter it stays -1, and setWords then adds every letter of word0.
     */
    private var crossY = -1
    /**
     * setWords never clears this, so a later call that finds no shared letter keeps the previous
     * value.
     */
    var centerLetter = ""
        private set

    /**
     * This is read from resources on each access, not cached. onMeasure and onLayout multiply it
     * by grid indices.
     */
    val cellSize get() = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.crossword_cell_size)
    val gapSize get() = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.crossword_cell_gap)

    /**
     * The cell is measured to exactly cellSize in both directions when it is built, because this
     * container's onMeasure never measures its children.
     */
    fun createLetterView(textStr: String): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            text = textStr
            includeFontPadding = false
            val color = Strings.decode("", "")
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // colour it can parse.
            setTextColor(Color.parseColor(color))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.b.w.mobile.ui.core.R.dimen.crossword_text_size))
            background = context.resources.getDrawable(R.drawable.crossword_letter_bg, null)

            clipToPadding = false
            clipChildren = false
            gravity = Gravity.CENTER
            measure(
                MeasureSpec.makeMeasureSpec(cellSize.toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellSize.toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Builds a cell like createLetterView but with no text and a started
     * CrosswordHighlightDrawable background. setWords uses it only for the shared cell.
     */
    fun createAnimatedCell(): TextView {
        return TextView(context).apply {
            val drawable = CrosswordHighlightDrawable(context)
            background = drawable
            drawable.start()
            includeFontPadding = false
            val color = Strings.decode("", "")
            setTextColor(Color.parseColor(color))
            clipToPadding = false
            clipChildren = false
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.b.w.mobile.ui.core.R.dimen.crossword_text_size))
            gravity = Gravity.CENTER
            measure(
                MeasureSpec.makeMeasureSpec(cellSize.toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellSize.toInt(), MeasureSpec.EXACTLY)
            )
        }

    }

    /**
     * Rebuilds all child cells. For example, with word0 "CAT" and word1 "ACT", pass i = 0 matches
     * 'C' at j = 1, giving crossX 1 and crossY 0. Cells are added for 'A' (j = 0), the centre and
     * 'T' (j = 2). The later passes add word0's 'A' and 'T'.
     */
    fun setWords(word0: String, word1: String) {
        removeAllViews()
        crossX = -1
        crossY = -1
        var added = false

        // The inner scan of word1 runs only while crossX is still negative, so it stops once the
        // crossing has been found.
        for (i in word0.indices) {
            if (crossX < 0) {
                for (j in word1.indices) {
                    // The added flag makes the first matching pair (lowest i, then lowest j) the
                    // crossing. Later matches in the same pass fall through to the else-if branch.
                    if (word0[i] == word1[j] && !added) {
                        added = true
                        centerLetter = word0[i].toString()
                        crossX = j
                        crossY = i
                        val cell = createAnimatedCell()

                        cell.id = R.id.crossword_center_cell
                        val builder = StringBuilder()
                        builder.append(Strings.decode("", ""))
                        builder.append(word0[i])
                        builder.append(Strings.decode("", ""))
                        BuilderUtils.append(builder, crossX, "", "")
                        Logging.log(builder.append(crossY).toString())
                        addView(cell)
                        // If the crossing is found on a pass after i = 0, the word1 letter at
                        // index j was already added on pass 0. This lookup removes that cell so
                        // that only the centre cell sits at the crossing. On pass 0 the lookup
                        // finds nothing, because this branch skipped that letter.
                        removeView(findViewById(resources.getIdentifier(NameBuilder.build("", "", StringBuilder(), j), Strings.decode("", ""), context.packageName)))
                    } else if (i == 0) {
                        val letter = word1[j].toString()
                        val cell = createLetterView(letter).apply {
                            id = resources.getIdentifier(NameBuilder.build("", "", StringBuilder(), j), Strings.decode("", ""), context.packageName)
                        }
                        addView(cell)
                        Logging.log(Strings.decode("", "") + word1[j])
                    }
                }
            }

            // Every letter of word0 gets a cell except the one in the crossing row.
            if (crossY != i) {
                val letter = word0[i].toString()
                val cell = createLetterView(letter).apply {
                    id = resources.getIdentifier(NameBuilder.build("", "", StringBuilder(), i), Strings.decode("", ""), context.packageName)
                }
                addView(cell)
                Logging.log(Strings.decode("", "") + word0[i])
            }
        }

        requestLayout()
    }

    /**
     * Each loop looks up at most four cells by a name built from the loop index and skips any that
     * are missing. A cell's offset along the loop's axis is index × (cellSize + gapSize), and its
     * other coordinate comes from crossY or crossX. With cellSize 40 and gapSize 4, index 2 spans
     * 88 to 128. The centre cell is placed last at (crossX, crossY).
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until 4) {
            val hView = findViewById<View>(
                resources.getIdentifier(NameBuilder.build("", "", StringBuilder(), i), Strings.decode("", ""), context.packageName)
            )
            hView?.let {
                val x = i * (cellSize + gapSize)
                val y = crossY * (cellSize + gapSize)
                it.layout(x.toInt(), y.toInt(), (x + cellSize).toInt(), (y + cellSize).toInt())
            }
        }

        for (i in 0 until 4) {
            val vView = findViewById<View>(
                resources.getIdentifier(NameBuilder.build("", "", StringBuilder(), i), Strings.decode("", ""), context.packageName)
            )
            vView?.let {
                val x = crossX * (cellSize + gapSize)
                val y = i * (cellSize + gapSize)
                it.layout(x.toInt(), y.toInt(), (x + cellSize).toInt(), (y + cellSize).toInt())
            }
        }

        val target = findViewById<View>(R.id.crossword_center_cell)
        target?.let {
            val x = crossX * (cellSize + gapSize)
            val y = crossY * (cellSize + gapSize)
            it.layout(x.toInt(), y.toInt(), (x + cellSize).toInt(), (y + cellSize).toInt())
        }
    }

    /**
     * Ignores the parent's specs and always reports a square of four cells and three gaps, for
     * example 4 × 40 + 3 × 4 = 172 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (cellSize * 4 + gapSize * 3).toInt()
        setMeasuredDimension(size, size)
    }




    /**
     * Notified by showAnswer after its ripple animation.
     */
    interface OnAnimationEndListener {
        fun onAnimationEnd()
    }

    private var listener: OnAnimationEndListener? = null

    fun setOnAnswerRightAnimEndListener(onAnswerRightAnimEndListener: OnAnimationEndListener) {
        listener = onAnswerRightAnimEndListener
    }

    /**
     * Marks the centre cell correct and shows the answer in it, then animates the grid outward one
     * ring per step. The !! throws if setWords has not created the centre cell.
     */
    fun showAnswer(answer: String, coroutineScope: CoroutineScope) {

        val centralView = findViewById<TextView>(R.id.crossword_center_cell)!!
        centralView.background = resources.getDrawable(R.drawable.crossword_cell_right_bg, null)
        centralView.text = answer

        // Distance from the crossing to each grid edge. The largest one sets how many ripple steps
        // run. For example, crossX 1 and crossY 0 give 1, 2, 0 and 3, so length is 3.
        val distances =
            listOf(
                crossX - 0, /*left*/
                abs(crossX - 3), /*right*/
                crossY - 0, /*top*/
                abs(crossY - 3) /*bottom*/
            ).sortedDescending()

        val length = distances[0]
        coroutineScope.launch {
            if (length >= 0) {
                // Step 0 animates the centre cell. Step i looks up by name the cells i positions
                // away in each direction, and cells off the grid or absent are skipped.
                for (i in 0..length) {
                    val viewsToAnimate = mutableListOf<View>()

                    if (i == 0) {
                        val baseCell = findViewById<View>(R.id.crossword_center_cell)!!
                        viewsToAnimate.add(baseCell)
                    } else {
                        findViewById<View>(
                            resources.getIdentifier(
                                 Strings.decode("", "") + (crossY - i), Strings.decode("", ""),
                                context.packageName
                            )
                        )?.let { viewsToAnimate.add(it) }
                        findViewById<View>(
                            resources.getIdentifier(
                               Strings.decode("", "") + (crossY + i), Strings.decode("", ""),
                                context.packageName
                            )
                        )?.let { viewsToAnimate.add(it) }
                        findViewById<View>(
                            resources.getIdentifier(
                                Strings.decode("", "") + (crossX - i), Strings.decode("", ""),
                                context.packageName
                            )
                        )?.let { viewsToAnimate.add(it) }
                        findViewById<View>(
                            resources.getIdentifier(
                                Strings.decode("", "") + (crossX + i), Strings.decode("", ""),
                                context.packageName
                            )
                        )?.let { viewsToAnimate.add(it) }
                    }


                    for (view in viewsToAnimate) {
                        view.background = resources.getDrawable(R.drawable.crossword_cell_right_bg, null)
                        // Each cell pops from scale 1 to 1.2 and back over 300 ms with a bounce.
                        // Steps start 150 ms apart, so neighbouring rings overlap.
                        val animator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                            duration = 300
                            interpolator = BounceInterpolator()
                            addUpdateListener {
                                view.scaleX = animatedValue as Float
                                view.scaleY = animatedValue as Float
                            }
                        }
                        animator.start()
                    }

                    kotlinx.coroutines.delay(150)
                }
            }

            // This is launched inside the outer coroutine, so its wait begins after the last
            // step's 150 ms delay. With length 3 it waits a further 600 ms. When length is 0 the
            // delay is negative and returns at once.
            coroutineScope.launch {
                delay((length - 1) * 300L)
                // Nothing happens if no listener was set.
                listener?.onAnimationEnd()
            }
        }
    }

    /**
     * Shakes the centre cell horizontally. It throws if setWords has not created that cell yet.
     */
    fun playHighlightAnimation() {
        val centerView = findViewById<View>(R.id.crossword_center_cell)!!
        ShakeAnimations.horizontalShake(centerView).start()
    }
}
