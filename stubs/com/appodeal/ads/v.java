/* Stand-in for the ad SDK's core (an ad service). */
package com.appodeal.ads;

public class v {
    /** True when every named class loads. */
    public static boolean a(String[] classNames) {
        try {
            for (String name : classNames) {
                Class.forName(name);
            }
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
