/* Stand-in for the ad SDK's core (an ad service, not rebuilt): called members only. */
package com.appodeal.ads;

public class w {
    /** Whether a video can be shown. */
    public enum a {
        AVAILABLE, NOT_AVAILABLE_AFTER_DELAY
    }
}
