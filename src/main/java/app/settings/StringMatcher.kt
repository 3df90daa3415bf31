package app.settings

import app.util3.StringDecoder

object StringMatcher {

    /**
     * True when [text] holds the decoded first pattern or [text2] holds the decoded second one.
     */
    fun matches(
        pattern: String, patternKey: String, text: String,
        pattern2: String, patternKey2: String, text2: String,
        ignoreCase: Boolean
    ): Boolean =
        text.contains(StringDecoder.decode(pattern, patternKey), ignoreCase) ||
                text2.contains(StringDecoder.decode(pattern2, patternKey2), ignoreCase)
}
