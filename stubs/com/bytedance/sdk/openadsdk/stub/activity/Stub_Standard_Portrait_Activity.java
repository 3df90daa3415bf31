// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the activity in which the
// SDK shows full-screen ads. The stand-in opens no activity; this app only tests for the type.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
