package com.appodeal.ads.interstitial;

import com.appodeal.ads.j;
import com.appodeal.ads.l;

import ru.mail.android.mytarget.ads.InterstitialAd;

/**
 * The myTarget version of the same pattern. onLoad and onNoAd carry request id c, click and
 * dismiss do not, and video completion is ignored.
 */
class t implements InterstitialAd.InterstitialAdListener {
    private final j a;
    private final int b;
    private final int c;

    t(j adCallback, int placementId, int requestId) {
        this.a = adCallback;
        this.b = placementId;
        this.c = requestId;
    }

    @Override
    public void onLoad(InterstitialAd interstitialAd) {
        l.a(b, c, a);
    }

    @Override
    public void onNoAd(String s, InterstitialAd interstitialAd) {
        l.b(b, c, a);
    }

    @Override
    public void onClick(InterstitialAd interstitialAd) {
        l.b(b, a);
    }

    @Override
    public void onVideoCompleted(InterstitialAd interstitialAd) {

    }

    @Override
    public void onDismiss(InterstitialAd interstitialAd) {
        l.c(b, a);
    }
}
