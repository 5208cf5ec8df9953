/*
 * Forwards InMobi callbacks for a video placement to static methods of r, with the x context fixed
 * at construction; only load success and failure add the request id. Interaction and leaving the
 * app are not forwarded.
 */
package com.appodeal.ads.video;

import com.appodeal.ads.r;
import com.appodeal.ads.x;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

public class g implements InMobiInterstitial.InterstitialAdListener {
    private final x adContext;
    private final int placementId;
    private final int requestId;

    g(x adContext, int placementId, int requestId) {
        this.adContext = adContext;
        this.placementId = placementId;
        this.requestId = requestId;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        r.a(placementId, requestId, adContext);
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        r.b(placementId, requestId, adContext);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        r.a(placementId, adContext);
    }

    /**
     * Reward completion goes to the two-argument r.b, separate from the three-argument r.b used
     * for load failure.
     */
    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        r.b(placementId, adContext);
    }

    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        // r.c is called before finish(), so it runs while the activity has not yet been told to
        // close.
        r.c(placementId, adContext);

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
