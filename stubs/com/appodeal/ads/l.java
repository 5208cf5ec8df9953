/* Stand-in for the ad SDK's interstitial event hub (an ad service): logs each event with its ids. */
package com.appodeal.ads;

import android.util.Log;

public class l {
    public static void a(int placementId, int requestId, j ad) {
        Log.d("l", "loaded " + placementId + " " + requestId);
    }

    public static void b(int placementId, int requestId, j ad) {
        Log.d("l", "failed " + placementId + " " + requestId);
    }

    public static void a(int placementId, j ad) {
        Log.d("l", "shown " + placementId);
    }

    public static void b(int placementId, j ad) {
        Log.d("l", "clicked " + placementId);
    }

    public static void c(int placementId, j ad) {
        Log.d("l", "closed " + placementId);
    }
}
