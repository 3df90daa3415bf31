// Stand-in for the Kuaishou ad SDK, which no registry serves:
// the activity in which the SDK plays reward videos. The stand-in opens no activity; this app
// only tests for the type.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class KsRewardVideoActivity extends Activity {
}
