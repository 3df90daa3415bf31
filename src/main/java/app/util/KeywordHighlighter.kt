/*
 * Builds spannable copies of a description in which the first occurrence of one key, or of each
 * key in a list, gets a foreground colour span.
 */
package app.util

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

object KeywordHighlighter {
    fun highlightKeyword(desc: String, key: String, textColor: Int): SpannableString {

        // An empty key skips highlighting and returns the text unstyled.
        if (!TextUtils.isEmpty(key)) {

            val mSpannableString = SpannableString(desc)

            val foregroundColorSpan = ForegroundColorSpan(textColor)

            // indexOf gives -1 when the key is absent, which setSpan rejects
            val start = mSpannableString.indexOf(key)
            if (start >= 0) {
                mSpannableString.setSpan(
                    foregroundColorSpan,
                    start,
                    start + key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return mSpannableString
        }

        return SpannableString(desc)
    }

    /**
     * A null list returns unstyled text; an empty list returns an unstyled copy too.
     */
    fun highlightKeywords(desc: String, keys: List<String>?, textColor: Int): SpannableString {

        if (keys != null) {
            val mSpannableString = SpannableString(desc)
            for (key in keys) {
                // A new span object is created for each key, because setting the same span object
                // again moves it rather than adding a second one.
                val foregroundColorSpan = ForegroundColorSpan(textColor)
                // Only the first match of each key is coloured; for example, key "ab" in "abab"
                // spans indices 0 to 2, and the second "ab" stays plain.
                val start = mSpannableString.indexOf(key)
                if (start >= 0) {
                    mSpannableString.setSpan(
                        foregroundColorSpan,
                        start,
                        start + key.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return mSpannableString
        }
        return SpannableString(desc)
    }
}
