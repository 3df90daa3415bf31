package app.logging;

import androidx.media3.common.util.Log;

/** Text-based log wrapper with prefix string. */
public final class TextLogger {
  /**
   * The tag comes last here but is passed first to Log.w.
   */
  public static void warnWithText(String prefix, String text, String tag) {
    // A null prefix throws NullPointerException; a null text is appended as the four letters
    // "null".
    StringBuilder sb = new StringBuilder(prefix);
    sb.append(text);
    Log.w(tag, sb.toString());
  }
}
