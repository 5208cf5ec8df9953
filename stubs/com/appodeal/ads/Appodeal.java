/* Stand-in for the ad SDK's core (an ad service). */
package com.appodeal.ads;

import android.content.Context;

public class Appodeal {
    private static final UserSettings userSettings = new UserSettings();

    public static UserSettings getUserSettings(Context context) {
        return userSettings;
    }
}
