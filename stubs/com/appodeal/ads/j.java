/* Stand-in for the ad SDK's core (an ad service, not rebuilt): called members only. */
package com.appodeal.ads;

/** An interstitial's callback. */
public class j {
}
