/*
 * Joins prefix, the fragment's toString form and suffix; a null fragment appends "null", a null
 * prefix throws.
 */
package app.strings;

import androidx.fragment.app.Fragment;

public final class FragmentStrings {
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }
}
