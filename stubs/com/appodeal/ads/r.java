/* Stand-in for the ad SDK's video event hub (an ad service): logs each event with its ids. */
package com.appodeal.ads;

import android.util.Log;

public class r {
    public static void a(int placementId, int requestId, x ad) {
        Log.d("r", "loaded " + placementId + " " + requestId);
    }

    public static void b(int placementId, int requestId, x ad) {
        Log.d("r", "failed " + placementId + " " + requestId);
    }

    public static void a(int placementId, x ad) {
        Log.d("r", "shown " + placementId);
    }

    public static void b(int placementId, x ad) {
        Log.d("r", "finished " + placementId);
    }

    public static void c(int placementId, x ad) {
        Log.d("r", "closed " + placementId);
    }
}
