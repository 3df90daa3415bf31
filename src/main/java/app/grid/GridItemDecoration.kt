/*
 * Spaces the items of a fixed-column RecyclerView grid evenly and draws a resource bitmap beside
 * each visible child. The spacing worked out once at construction is used twice: getItemOffsets
 * splits it between neighbouring columns, and onDraw places each bitmap half a spacing past its
 * child's right edge.
 */
package app.grid

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.display.ScreenUtils

import com.b.w.mobile.ui.core.R

class GridItemDecoration(
    val context: Context,
    val spanCount: Int,
    val bitmapResourceGetter: BitmapResourceGetter
) : RecyclerView.ItemDecoration() {
    // Free horizontal space shared out over the gaps between the columns
    val spacing =
        ((ScreenUtils.getScreenWidth(context)
                - context.resources.getDimension(R.dimen.HHd7345dddd)
                - context.resources.getDimension(R.dimen.MMqq4777qqq) * spanCount)
                / (spanCount - 1))

    /**
     * Each item gives up spacing*(spanCount-1)/spanCount in total, so facing edges of neighbours
     * sum to one full spacing. With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right
     * offsets of 0/20, 10/10 and 20/0.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val i = parent.getChildAdapterPosition(view)
        val column = i % spanCount
        outRect.left = (spacing * column / spanCount).toInt()
        outRect.right = ((spacing - (column + 1) * spacing / spanCount).toInt())
    }

    /**
     * Draws beside every child except the last, in on-screen order. The child index i, not the
     * adapter position, picks the bitmap, and the top edge reuses the dimension taken out of
     * spacing.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val paint = Paint()

        if (childCount > 0) {
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)

                val left = child.right - 22.toFloat()
                val newLeft = left + spacing/2
                val top = context.resources.getDimension(R.dimen.HHd7345dddd)
                c.drawBitmap(
                    BitmapFactory.decodeResource(context.resources, bitmapResourceGetter.getResourceId(i)), newLeft, top,
                    paint
                )
            }
        }
    }

}
