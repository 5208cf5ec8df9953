/* Stand-in for the ad SDK's core (an ad service). */
package com.appodeal.ads;

/** An interstitial's callback. */
public class j {
}
