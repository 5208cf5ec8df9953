package com.appodeal.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;

import ru.mail.android.mytarget.ads.MyTargetView;

/**
 * Each adapter registers as a network via g(), and the call methods below reach it through that
 * one shared object.
 */
public class m extends com.appodeal.ads.f {
    private static com.appodeal.ads.c network;
    private MyTargetView adView;

    private static String getName() {
        return "mailru";
    }

    private static String[] getRequiredClasses() {
        return new String[] {"ru.mail.android.mytarget.ads.MyTargetView"};
    }

    /**
     * Built once and cached in a static field. When the class names from getRequiredClasses() fail
     * the v.a check, the adapter stays null, but a c object named by getName() is still created.
     */
    public static com.appodeal.ads.c g() {
        if (network == null) {
            m adAdapter = null;
            if (com.appodeal.ads.v.a(getRequiredClasses())) {
                adAdapter = new m();
            }
            network = new com.appodeal.ads.c(getName(), adAdapter);
        }
        return network;
    }

    @Override
    public void a(Activity activity, int adTypeId, int requestId) {
        try {
            com.appodeal.ads.g ad = (com.appodeal.ads.g) com.appodeal.ads.b.n.get(adTypeId);
            int slotId = ad.h.getInt("mailru_slot_id");

            // Every load replaces adView, so a() returns the latest view. The overload that calls
            // start() needs a load first, or adView is null.
            adView = new MyTargetView(activity);
            adView.init(slotId, Appodeal.getUserSettings(activity).toMailruParams(), false);
            adView.setListener(new n(network, adTypeId, requestId));
            adView.load();
        } catch (Throwable e) {
            // Any throwable, checked or not, reaches the caller unwrapped.
            throw rethrow(e);
        }
    }

    @Override
    public void a(Activity activity, com.appodeal.ads.c network, int adTypeId, com.appodeal.ads.b.b_2 callback, boolean isPrecache) {
        adView.start();
        super.a(activity, network, adTypeId, callback, isPrecache);
    }

    @Override
    public ViewGroup a() {
        return adView;
    }

    @Override
    public void a(View view) {
        // Only MyTargetView instances are destroyed. Any other view is left as is.
        if (view instanceof MyTargetView) {
            ((MyTargetView) view).destroy();
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
