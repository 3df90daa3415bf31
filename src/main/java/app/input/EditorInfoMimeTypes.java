/*
 * Stores the given MIME type array as an EditorInfo's accepted content types, by reference.
 */
package app.input;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoMimeTypes {
    public static void setContentMimeTypes(EditorInfo info, String[] mimeTypes) {
        info.contentMimeTypes = mimeTypes;
    }
}
