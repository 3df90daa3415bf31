/*
 * Spaces RecyclerView grid items by setting each item's offsets from its adapter position and its
 * column within the span count.
 */
package app.config

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int = 1,
    private val xSpacing: Int,
    private val ySpacing: Int,
    private val includeEdge: Boolean = false // 布局是否左右上下也需要偏移
) : RecyclerView.ItemDecoration() {

    /**
     * Uses one spacing value for both horizontal and vertical gaps.
     */
    constructor(spanCount: Int = 1,
                spacing: Int,
                includeEdge: Boolean = false
    ):this(
        spanCount,
        spacing,
        spacing,
        includeEdge)


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Assumes each item fills exactly one span.
        val column = position % spanCount

        if (includeEdge) {
            // With spanCount 3, xSpacing 30, column 1: left is 30-10=20 and right is 20, so every
            // gap stays 30.
            outRect.left = xSpacing - column * xSpacing / spanCount
            outRect.right = (column + 1) * xSpacing / spanCount

            // Only the first row gets top spacing, so rows are not spaced twice.
            if (position < spanCount) {
                outRect.top = ySpacing
            }
            outRect.bottom = ySpacing
        } else {
            outRect.left = column * xSpacing / spanCount
            outRect.right = xSpacing - (column + 1) * xSpacing / spanCount

            // Without edges, only rows after the first get a top gap.
            if (position >= spanCount) {
                outRect.top = ySpacing
            }
        }
    }
}
