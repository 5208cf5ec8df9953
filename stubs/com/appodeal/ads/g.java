/* Stand-in for the ad SDK's core (an ad service). */
package com.appodeal.ads;

import org.json.JSONObject;

/** An ad type; h holds its settings. */
public class g {
    public final JSONObject h;

    public g(JSONObject settings) {
        h = settings;
    }
}
