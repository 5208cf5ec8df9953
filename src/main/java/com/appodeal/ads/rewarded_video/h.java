package com.appodeal.ads.rewarded_video;

import com.appodeal.ads.u;
import com.appodeal.ads.x;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * Rewarded-video events go to u. The reward action is passed on through u.b, while interaction and
 * leaving the app are ignored.
 */
public class h implements InMobiInterstitial.InterstitialAdListener {
    private final x a;
    private final int b;
    private final int c;

    h(x adContext, int placementId, int requestId) {
        this.a = adContext;
        this.b = placementId;
        this.c = requestId;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        u.a(b, c, a);
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        u.b(b, c, a);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        u.a(b, a);
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        u.b(b, a);
    }

    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        u.c(b, a);

        // After dismissal, the activity from a.i().a() is closed if present. Zero for both
        // animation ids means it closes with no transition.
        if (a.i().a() != null) {
            a.i().a().finish();
            a.i().a().overridePendingTransition(0, 0);
        }
    }
}
