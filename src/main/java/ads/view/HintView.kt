package ads.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.config.BaseDialogActivity

/** The ad page's hint: shows its text in the hosting page's hint dialog. */
class HintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun showHintDialog() {
        (context as? BaseDialogActivity)?.showHintDialog(text.toString())
    }
}
