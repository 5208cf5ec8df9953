package com.appodeal.ads.interstitial;

import com.appodeal.ads.j;
import com.appodeal.ads.l;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * Passes InMobi interstitial events on to l, always with placement id b and callback a. Load
 * success and failure also carry request id c.
 */
public class m implements InMobiInterstitial.InterstitialAdListener {
    private final j a;
    private final int b;
    private final int c;

    m(j adCallback, int placementId, int requestId) {
        this.a = adCallback;
        this.b = placementId;
        this.c = requestId;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        l.a(b, c, a);
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        l.b(b, c, a);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        l.a(b, a);
    }

    /**
     * Reward actions and leaving the app are not passed on.
     */
    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        l.b(b, a);
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        l.c(b, a);
    }
}
