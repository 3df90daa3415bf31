/*
 * Logs a warning under the given tag whose text is the message with the code appended directly, so
 * "code=" and 5 give "code=5".
 */
package app.logging;

import androidx.media3.common.util.Log;

/** Log utils wrapper. */
public final class LogUtils {
  public static void warnWithNumber(String msg, int code, String tag) {
    StringBuilder sb = new StringBuilder(msg);
    sb.append(code);
    Log.w(tag, sb.toString());
  }
}
