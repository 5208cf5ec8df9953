/* Stand-in for the ad SDK's core (an ad service). */
package com.appodeal.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** A network adapter: load, show, its view, and destroying a view it handed out. */
public abstract class f {
    public abstract void a(Activity activity, int adTypeId, int requestId);

    public void a(Activity activity, c network, int adTypeId, b.b_2 callback, boolean isPrecache) {
    }

    public ViewGroup a() {
        return null;
    }

    public void a(View view) {
    }
}
