package com.appodeal.ads.interstitial;

import com.appodeal.ads.j;
import com.appodeal.ads.l;

import ru.mail.android.mytarget.ads.InterstitialAd;

/**
 * The myTarget version of the same pattern. onLoad and onNoAd carry the request id, click and
 * dismiss do not, and video completion is ignored.
 */
class t implements InterstitialAd.InterstitialAdListener {
    private final j adCallback;
    private final int placementId;
    private final int requestId;

    t(j adCallback, int placementId, int requestId) {
        this.adCallback = adCallback;
        this.placementId = placementId;
        this.requestId = requestId;
    }

    @Override
    public void onLoad(InterstitialAd interstitialAd) {
        l.a(placementId, requestId, adCallback);
    }

    @Override
    public void onNoAd(String s, InterstitialAd interstitialAd) {
        l.b(placementId, requestId, adCallback);
    }

    @Override
    public void onClick(InterstitialAd interstitialAd) {
        l.b(placementId, adCallback);
    }

    @Override
    public void onVideoCompleted(InterstitialAd interstitialAd) {

    }

    @Override
    public void onDismiss(InterstitialAd interstitialAd) {
        l.c(placementId, adCallback);
    }
}
