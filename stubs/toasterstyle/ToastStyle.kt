// Stand-in for the style class of the toast library that app.util.ToastUtils wraps; no registry
// serves that library. The default style: a plain short android.widget.Toast with the text.
package toasterstyle

import android.content.Context
import android.widget.Toast

open class ToastStyle {
    open fun createToast(context: Context, text: CharSequence): Toast =
        Toast.makeText(context, text, Toast.LENGTH_SHORT)
}
