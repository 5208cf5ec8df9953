/* Stand-in for Unity Ads' listener (an ad service). */
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onHide();

    void onShow();

    void onVideoStarted();

    void onVideoCompleted(String rewardItemKey, boolean finished);

    void onFetchCompleted();

    void onFetchFailed();
}
