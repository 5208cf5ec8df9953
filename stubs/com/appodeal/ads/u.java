/* Stand-in for the ad SDK's rewarded_video event hub (an ad service): logs each event with its ids. */
package com.appodeal.ads;

import android.util.Log;

public class u {
    public static void a(int placementId, int requestId, x ad) {
        Log.d("u", "loaded " + placementId + " " + requestId);
    }

    public static void b(int placementId, int requestId, x ad) {
        Log.d("u", "failed " + placementId + " " + requestId);
    }

    public static void a(int placementId, x ad) {
        Log.d("u", "shown " + placementId);
    }

    public static void b(int placementId, x ad) {
        Log.d("u", "finished " + placementId);
    }

    public static void c(int placementId, x ad) {
        Log.d("u", "closed " + placementId);
    }
}
