/* Stand-in for a piece of the ad SDK's Unity Ads video adapter (an ad service). */
package com.appodeal.ads.video;

import com.appodeal.ads.w;

class n {
    /** Whether Unity Ads has a video, as its last fetch said. */
    static w.a a_4;
}
