/* Stand-in for a piece of the ad SDK's Unity Ads rewarded_video adapter (an ad service). */
package com.appodeal.ads.rewarded_video;

import com.appodeal.ads.w;

class o {
    /** Whether Unity Ads has a video, as its last fetch said. */
    static w.a a_4;
}
