/*
 * Turns the callbacks InMobi fires for one interstitial into static calls on l; the three
 * constructor values are fixed per instance, so every event from that interstitial reports the
 * same placement and every load outcome the same request id.
 */
package com.appodeal.ads.interstitial;

import com.appodeal.ads.j;
import com.appodeal.ads.l;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * Passes InMobi interstitial events on to l, always with the placement id and callback. Load
 * success and failure also carry the request id.
 */
public class m implements InMobiInterstitial.InterstitialAdListener {
    private final j adCallback;
    private final int placementId;
    private final int requestId;

    /**
     * Package-private, so only code in com.appodeal.ads.interstitial can build this listener.
     */
    m(j adCallback, int placementId, int requestId) {
        this.adCallback = adCallback;
        this.placementId = placementId;
        this.requestId = requestId;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        l.a(placementId, requestId, adCallback);
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        l.b(placementId, requestId, adCallback);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        l.a(placementId, adCallback);
    }

    /**
     * No call is made, so a reward action on an interstitial reaches nothing in l.
     */
    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    /**
     * Interaction goes to the two-argument l.b, apart from the three-argument l.b used for load
     * failure.
     */
    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        l.b(placementId, adCallback);
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        l.c(placementId, adCallback);
    }
}
