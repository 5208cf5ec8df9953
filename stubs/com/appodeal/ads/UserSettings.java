/* Stand-in for the ad SDK's core (an ad service). */
package com.appodeal.ads;

import java.util.HashMap;
import java.util.Map;

public class UserSettings {
    /** What the user told about themselves, by myTarget's parameter names. */
    public final Map<String, String> params = new HashMap<>();

    public Map<String, String> toMailruParams() {
        return new HashMap<>(params);
    }
}
