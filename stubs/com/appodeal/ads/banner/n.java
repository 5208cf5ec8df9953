/* Stand-in for the ad SDK's myTarget banner listener (an ad service): logs each event with its ids. */
package com.appodeal.ads.banner;

import android.util.Log;

import ru.mail.android.mytarget.ads.MyTargetView;

class n implements MyTargetView.MyTargetViewListener {
    private final com.appodeal.ads.c network;
    private final int adTypeId;
    private final int requestId;

    n(com.appodeal.ads.c network, int adTypeId, int requestId) {
        this.network = network;
        this.adTypeId = adTypeId;
        this.requestId = requestId;
    }

    @Override
    public void onLoad(MyTargetView view) {
        Log.d("n", "loaded " + adTypeId + " " + requestId);
    }

    @Override
    public void onNoAd(String reason, MyTargetView view) {
        Log.d("n", "failed " + adTypeId + " " + requestId + ": " + reason);
    }

    @Override
    public void onClick(MyTargetView view) {
        Log.d("n", "clicked " + adTypeId);
    }
}
