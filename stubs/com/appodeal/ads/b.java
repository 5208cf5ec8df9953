/* Stand-in for the ad SDK's core (an ad service). */
package com.appodeal.ads;

import java.util.HashMap;
import java.util.Map;

public class b {
    /** The ad types by id. */
    public static final Map<Integer, Object> n = new HashMap<>();

    /** The show callback. */
    public interface b_2 {
    }
}
