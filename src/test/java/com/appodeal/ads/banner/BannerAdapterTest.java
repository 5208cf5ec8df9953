/*
 * Checks, under Robolectric, the object returned by m.g(): it must be named mailru, and its
 * adapter, cast to m, is exercised. Given a config with mailru_slot_id 42 and an age user setting,
 * the adapter must create a MyTargetView carrying both and log the load under tag n. It must start
 * that view on the five-argument call and destroy only that view.
 */
package com.appodeal.ads.banner;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.FrameLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.b;
import com.appodeal.ads.c;
import com.appodeal.ads.g;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ru.mail.android.mytarget.ads.MyTargetView;

@RunWith(RobolectricTestRunner.class)
public class BannerAdapterTest {
    @Test
    public void loadsShowsAndDestroysMyTargetBanner() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        c network = m.g();
        assertEquals("mailru", network.name);
        m adapter = (m) network.adapter;

        // Key 1 matches the second argument of the call below, and the 7 appears beside it in the
        // logged message.
        b.n.put(1, new g(new JSONObject().put("mailru_slot_id", 42)));
        Appodeal.getUserSettings(activity).params.put("age", "30");
        adapter.a(activity, 1, 7);
        MyTargetView view = (MyTargetView) adapter.a();
        assertEquals(42, view.slotId);
        assertEquals("30", view.params.get("age"));
        assertEquals("loaded 1 7", ShadowLog.getLogsForTag("n").get(0).msg);

        adapter.a(activity, network, 1, null, false);
        assertTrue(view.started);
        adapter.a(new FrameLayout(activity));
        // A FrameLayout that the adapter did not return is left undestroyed.
        assertFalse(view.destroyed);
        adapter.a(view);
        assertTrue(view.destroyed);

        b.n.put(2, new g(new JSONObject()));
        // The config under key 2 lacks mailru_slot_id, so the call must throw JSONException.
        assertThrows(JSONException.class, () -> adapter.a(activity, 2, 8));
    }
}
