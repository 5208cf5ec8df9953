/*
 * Fires every callback of an m and a t, each built on a fresh j with two numbers, and checks the
 * messages logged under tag l in order. Both numbers appear in the loaded and failed messages and
 * only the first in the others. The four callbacks of t log no shown entry.
 */
package com.appodeal.ads.interstitial;

import static org.junit.Assert.*;

import com.appodeal.ads.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InterstitialEventsTest {
    @Test
    public void inMobiAndMyTargetEventsReachL() {
        m inMobi = new m(new j(), 3, 9);
        inMobi.onAdLoadSucceeded(null);
        inMobi.onAdLoadFailed(null, null);
        inMobi.onAdDisplayed(null);
        inMobi.onAdInteraction(null, null);
        inMobi.onAdDismissed(null);
        t myTarget = new t(new j(), 4, 5);
        myTarget.onLoad(null);
        myTarget.onNoAd("none", null);
        myTarget.onClick(null);
        myTarget.onDismiss(null);
        assertEquals(Arrays.asList("loaded 3 9", "failed 3 9", "shown 3", "clicked 3", "closed 3",
                "loaded 4 5", "failed 4 5", "clicked 4", "closed 4"),
                ShadowLog.getLogsForTag("l").stream().map(item -> item.msg).toList());
    }
}
