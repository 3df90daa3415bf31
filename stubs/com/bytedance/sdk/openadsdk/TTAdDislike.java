// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves:
// only the members this app uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
