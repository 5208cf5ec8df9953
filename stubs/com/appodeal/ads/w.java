/* Stand-in for the ad SDK's core (an ad service). */
package com.appodeal.ads;

public class w {
    /** Whether a video can be shown. */
    public enum a {
        AVAILABLE, NOT_AVAILABLE_AFTER_DELAY
    }
}
