// Stand-in for the Baidu ad SDK, which no registry serves:
// only the members this app calls. The ad view is a plain view. Exposure and clicks go to an
// interaction listener, which this app never sets, so the stand-in reports none.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class ExpressResponse {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    private final View view;

    ExpressResponse(Context context) {
        view = new View(context);
    }

    /** In cents. */
    public String getECPMLevel() {
        return StandIn.ECPM;
    }

    public View getExpressAdView() {
        return view;
    }

    /** Draws the ad into its view: the stand-in's view is plain, so there is nothing to draw. */
    public void render() {
    }
}
