/* Stand-in for the ad SDK's core (an ad service). */
package com.appodeal.ads;

import android.app.Activity;

/** A video ad's context: i().a() is the Activity showing the ad, or null. */
public class x {
    private final Activity activity;

    public x(Activity activity) {
        this.activity = activity;
    }

    public x i() {
        return this;
    }

    public Activity a() {
        return activity;
    }
}
