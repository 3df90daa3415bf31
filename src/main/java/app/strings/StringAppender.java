/*
 * Appends three strings to the caller's builder, which keeps them, then returns its full contents.
 */
package app.strings;

public final class StringAppender {
    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
