/* Stand-in for myTarget's banner view (an ad service). */
package ru.mail.android.mytarget.ads;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

public class MyTargetView extends FrameLayout {
    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onClick(MyTargetView view);
    }

    public int slotId;
    public Map<String, String> params;
    public boolean started;
    public boolean destroyed;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
    }

    public void init(int slotId, Map<String, String> params, boolean trackingEnvironmentEnabled) {
        this.slotId = slotId;
        this.params = params;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    /** Answers at once: an ad for a slot id above 0, none otherwise. */
    public void load() {
        if (slotId > 0) {
            listener.onLoad(this);
        } else {
            listener.onNoAd("no slot id", this);
        }
    }

    public void start() {
        started = true;
    }

    /**
     * Only sets a flag in this stub, whereas myTarget's destroy releases the view and its loaded
     * ad.
     */
    public void destroy() {
        destroyed = true;
    }
}
