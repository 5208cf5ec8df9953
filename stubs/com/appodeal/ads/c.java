/* Stand-in for the ad SDK's core (an ad service). */
package com.appodeal.ads;

/** A network: its name and its adapter, null when the network's SDK is missing. */
public class c {
    public final String name;
    public final f adapter;

    public c(String name, f adapter) {
        this.name = name;
        this.adapter = adapter;
    }
}
