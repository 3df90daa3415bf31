/*
 * Concatenates four strings in order; a null first argument throws NullPointerException.
 */
package app.strings;

public final class StringConcat {
    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }
}
