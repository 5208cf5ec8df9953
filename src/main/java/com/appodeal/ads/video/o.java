/*
 * Relays Unity Ads callbacks for a video placement: hide, video start and a fully watched video go
 * to static methods of r, and fetch results are stored as a w.a value in the static field n.a_4.
 */
package com.appodeal.ads.video;

import com.appodeal.ads.r;
import com.appodeal.ads.w;
import com.appodeal.ads.x;
import com.unity3d.ads.android.IUnityAdsListener;

class o implements IUnityAdsListener {
    private final x adContext;
    private final int placementId;

    o(x adContext, int placementId) {
        this.adContext = adContext;
        this.placementId = placementId;
    }

    @Override
    public void onHide() {
        r.c(placementId, adContext);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onVideoStarted() {
        r.a(placementId, adContext);
    }

    @Override
    public void onVideoCompleted(String s, boolean finished) {
        // Only a video watched to the end is reported, through r.b.
        if (finished) {
            r.b(placementId, adContext);
        }
    }

    @Override
    public void onFetchCompleted() {
        // n.a_4 is static, so the latest fetch result from any o instance is the one kept.
        n.a_4 = w.a.AVAILABLE;
    }

    @Override
    public void onFetchFailed() {
        n.a_4 = w.a.NOT_AVAILABLE_AFTER_DELAY;
    }
}
