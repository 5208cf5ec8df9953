/*
 * Repeats the event checks for the g and o built on one x over a Robolectric activity. The
 * messages go to tag r and the value goes to n.a_4.
 */
package com.appodeal.ads.video;

import static org.junit.Assert.*;

import android.app.Activity;

import com.appodeal.ads.w;
import com.appodeal.ads.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoEventsTest {
    @Test
    public void inMobiAndUnityEventsReachR() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        x ad = new x(activity);
        g inMobi = new g(ad, 3, 9);
        inMobi.onAdLoadSucceeded(null);
        inMobi.onAdLoadFailed(null, null);
        inMobi.onAdDisplayed(null);
        inMobi.onAdRewardActionCompleted(null, null);
        inMobi.onAdDismissed(null);
        // The finishing activity is asserted after the dismiss, following the reward callback.
        assertTrue(activity.isFinishing());

        o unity = new o(ad, 4);
        // The failed fetch must log nothing under r and set n.a_4 to NOT_AVAILABLE_AFTER_DELAY,
        // and the completed fetch must set it to AVAILABLE.
        unity.onFetchFailed();
        assertEquals(w.a.NOT_AVAILABLE_AFTER_DELAY, n.a_4);
        unity.onFetchCompleted();
        assertEquals(w.a.AVAILABLE, n.a_4);
        unity.onVideoStarted();
        // The completions with false and with true must produce only one finished 4 in the list
        // below.
        unity.onVideoCompleted("", false);
        unity.onVideoCompleted("", true);
        unity.onHide();
        assertEquals(Arrays.asList("loaded 3 9", "failed 3 9", "shown 3", "finished 3", "closed 3",
                "shown 4", "finished 4", "closed 4"),
                ShadowLog.getLogsForTag("r").stream().map(item -> item.msg).toList());
    }
}
