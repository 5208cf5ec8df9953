/*
 * Relays Unity Ads callbacks for a rewarded placement: hide, video start and a fully watched video
 * go to static methods of u, and fetch results are stored as a w.a value in the static field
 * o.a_4.
 */
package com.appodeal.ads.rewarded_video;

import com.appodeal.ads.u;
import com.appodeal.ads.w;
import com.appodeal.ads.x;
import com.unity3d.ads.android.IUnityAdsListener;

class p implements IUnityAdsListener {
    private final x adContext;
    private final int placementId;

    p(x adContext, int placementId) {
        this.adContext = adContext;
        this.placementId = placementId;
    }

    @Override
    public void onHide() {
        u.c(placementId, adContext);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onVideoStarted() {
        u.a(placementId, adContext);
    }

    @Override
    public void onVideoCompleted(String s, boolean finished) {
        // Only a video watched to the end is reported, through u.b.
        if (finished) {
            u.b(placementId, adContext);
        }
    }

    @Override
    public void onFetchCompleted() {
        // o.a_4 is static, so the latest fetch result from any p instance is the one kept.
        o.a_4 = w.a.AVAILABLE;
    }

    @Override
    public void onFetchFailed() {
        o.a_4 = w.a.NOT_AVAILABLE_AFTER_DELAY;
    }
}
