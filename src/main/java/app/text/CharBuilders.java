/*
 * Appends "true" or "false", then one character, returning the builder's whole contents.
 */
package app.text;

public final class CharBuilders {

    public static String appendBoolAndChar(StringBuilder sb, boolean flag, char ch) {
        sb.append(flag);
        sb.append(ch);
        return sb.toString();
    }
}
