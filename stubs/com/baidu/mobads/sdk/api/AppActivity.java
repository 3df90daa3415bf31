// Stand-in for the Baidu ad SDK, which no registry serves:
// the activity in which the SDK opens landing pages, with the settings this app calls. The
// stand-in opens no landing page, so the settings change nothing.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    public static void setActionBarColorTheme(ActionBarColorTheme theme) {
    }

    public static void canLpShowWhenLocked(boolean show) {
    }
}
