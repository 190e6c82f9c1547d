/*
 * Runs the Splash screen under Robolectric against the in-memory database stub and checks what it
 * does at startup. It should copy seven ad settings from the Database node into AppFunc, and put
 * the link values and option from linksList into Splash's static fields. It should log one failed
 * sign-in with the stored credentials under AuthLog, and start MainActivity, then finish, only
 * after one second of looper time.
 */
package com.brameno.ps5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.brameno.ps5.utils.AppFunc;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        // The database singleton and the static link list both outlive a single test, so both are
        // cleared here; otherwise earlier data would break the equality checks below.
        TestSupport.resetDatabase();
        Splash.linksList.clear();
    }

    @Test
    public void splashReadsSettingsAndLinksSignsInAndOpensMainAfterOneSecond() {
        Map<String, Object> ads = new HashMap<>();
        String[] keys = {"showads", "ban", "showban", "inter", "showinter", "rew", "showrew"};
        for (String key : keys) {
            // Each value is its key plus "-value", so the check below shows which AppFunc field
            // received which key.
            ads.put(key, key + "-value");
        }
        FirebaseDatabase.getInstance().getReference("Database").setValue(ads);
        Map<String, Object> links = new HashMap<>();
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            links.put("link" + i, "https://links.example/" + i);
            expected.add("https://links.example/" + i);
        }
        // The option sits in the same node as the links, yet the test expects it in Splash.option
        // and not in the list.
        links.put("option", "3");
        FirebaseDatabase.getInstance().getReference("linksList").setValue(links);
        // The stored credentials make Splash try to sign in, and the FirebaseAuth stub fails every
        // sign-in, so an error entry is expected in AuthLog.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("email", "player@mail.example").putString("password", "secret").commit();

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Idling delivers the posted snapshots and the auth callback; nothing has started yet, and
        // only moving the clock on by one second releases MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The fields are listed in the same order as keys, so index i pairs each key with the
        // field it should fill.
        String[] flags = {AppFunc.showAds, AppFunc.banId, AppFunc.showBan, AppFunc.interId,
                AppFunc.showInter, AppFunc.rewId, AppFunc.showRew};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i] + "-value", flags[i]);
        }
        assertEquals(expected, Splash.linksList);
        assertEquals("3", Splash.option);
        // The log should hold exactly one pushed entry, whose page, mess and commemt fields
        // describe the failed sign-in from Splash.
        Map<?, ?> authLog = (Map<?, ?>) TestSupport.read("AuthLog");
        assertEquals(1, authLog.size());
        Map<?, ?> entry = (Map<?, ?>) authLog.values().iterator().next();
        assertEquals("Error", entry.get("page"));
        assertTrue(entry.get("mess").toString().startsWith("Authentication failed."));
        assertEquals("Splash", entry.get("commemt"));
    }
}
