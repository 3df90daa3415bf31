// Stand-in for the Kuaishou monitor SDK's channel reader, which no registry serves: only the
// member this app calls.
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {
    private TurboHelper() {
    }

    /**
     * The channel that Kuaishou's ad delivery writes into the installed package. This build was
     * not delivered that way and carries none.
     */
    public static String getChannel(Context context) {
        return null;
    }
}
