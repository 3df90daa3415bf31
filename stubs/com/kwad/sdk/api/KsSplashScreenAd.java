// Stand-in for the Kuaishou ad SDK, which no registry serves:
// only the members this app calls. The splash view is a plain view: once it is on screen it
// reports show start, then show end (as when the countdown ends); a tap reports a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends BaseKSAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd() {
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        return adView(context, () -> {
            listener.onAdShowStart();
            post(listener::onAdShowEnd);
        }, listener::onAdClicked);
    }
}
