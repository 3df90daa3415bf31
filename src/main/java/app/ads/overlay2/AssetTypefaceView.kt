/*
 * Sets a text view's typeface from styled attributes when the view is built, on top of
 * TightLineHeightTextView. The two shorter constructors pass through to the three-argument one, so
 * every creation path runs the same lookup. An explicit customFont asset path is used first;
 * otherwise a fontStyle index picks one of four decoded asset paths.
 */
package app.ads.overlay2

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import app.util3.StringDecoder as Base42Encoder
import com.b.w.mobile.ui.core.R

class AssetTypefaceView : TightLineHeightTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Load attributes
        val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
        val customFont = a.getString(R.styleable.FontTextView_customFont)

        // Specific asset
        if (customFont != null) {
            // createFromAsset throws if the path names no font asset, so a bad customFont value
            // makes the view fail to be created.
            this.typeface = Typeface.createFromAsset(context.assets, customFont)
        } else { // Bundled font picked by style index
            // A missing fontStyle gives the default 0, which goes to the else branch along with
            // any value outside 1 to 3.
            when (a.getInt(R.styleable.FontTextView_fontStyle, 0)) {
                1 ->
                    this.typeface =
                        Typeface.createFromAsset(context.assets, Base42Encoder.decode("", ""))
                2 ->
                    this.typeface =
                        Typeface.createFromAsset(context.assets, Base42Encoder.decode("", ""))
                3 ->
                    this.typeface =
                        Typeface.createFromAsset(context.assets, Base42Encoder.decode("", ""))
                else ->
                    this.typeface =
                        Typeface.createFromAsset(context.assets, Base42Encoder.decode("", ""))
            }
        }
        // The array is recycled only after both branches have finished reading it, and it must not
        // be read after this call.
        a.recycle()
    }
}
