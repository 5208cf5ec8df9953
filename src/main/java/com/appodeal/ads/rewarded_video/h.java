/*
 * Forwards InMobi callbacks for a rewarded video placement to static methods of u, with the x
 * context fixed at construction; only load success and failure add the request id. Interaction and
 * leaving the app are not forwarded.
 */
package com.appodeal.ads.rewarded_video;

import com.appodeal.ads.u;
import com.appodeal.ads.x;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

public class h implements InMobiInterstitial.InterstitialAdListener {
    private final x adContext;
    private final int placementId;
    private final int requestId;

    h(x adContext, int placementId, int requestId) {
        this.adContext = adContext;
        this.placementId = placementId;
        this.requestId = requestId;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        u.a(placementId, requestId, adContext);
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        u.b(placementId, requestId, adContext);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        u.a(placementId, adContext);
    }

    /**
     * For rewarded placements a completed reward action is forwarded, unlike the interstitial
     * listener, which ignores it.
     */
    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        u.b(placementId, adContext);
    }

    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        // u.c is called before finish(), so it runs while the activity has not yet been told to
        // close.
        u.c(placementId, adContext);

        // After dismissal, the activity from adContext.i().a() is closed if present. Zero for both
        // animation ids means it closes with no transition.
        if (adContext.i().a() != null) {
            adContext.i().a().finish();
            // Android applies this override only when it is called right after finish() or
            // startActivity, so it must stay directly after finish().
            adContext.i().a().overridePendingTransition(0, 0);
        }
    }
}
