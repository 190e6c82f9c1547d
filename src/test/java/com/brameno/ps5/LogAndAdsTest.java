/*
 * Checks where AppFunc.Log writes an entry, which is picked by its app-name argument rather than
 * the reference passed in. Also checks whether Presentation adds a Unity BannerView, depending on
 * the showads value in the database that Splash reads first. Setup resets the database and clears
 * the static ad flags, so each test gets them from its own data.
 */
package com.brameno.ps5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.brameno.ps5.utils.AppFunc;
import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LogAndAdsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        // These flags are static, so nulling them keeps a value from an earlier test from deciding
        // the banner.
        AppFunc.showAds = null;
        AppFunc.showBan = null;
    }

    /**
     * Returns the single child under a node, whatever key it was stored under, and fails if the
     * node holds none or several.
     */
    private static Map<?, ?> onlyEntry(String node) {
        Map<?, ?> entries = (Map<?, ?>) TestSupport.read(node);
        assertEquals(1, entries.size());
        return (Map<?, ?>) entries.values().iterator().next();
    }

    @Test
    public void userLogGoesUnderUserLogWhateverReferenceItIsHanded() {
        // The linksList reference is handed in yet must stay empty, while the entry lands under
        // UserLog.
        AppFunc.Log("f", "Info", "hello", "device", "UserLog",
                FirebaseDatabase.getInstance().getReference("linksList"), "Test");
        Map<?, ?> entry = onlyEntry("UserLog");
        assertEquals("Info", entry.get("page"));
        assertEquals("hello", entry.get("mess"));
        assertNull(TestSupport.read("linksList"));
    }

    @Test
    public void unknownAppNameGoesUnderLogging() {
        // An app name outside the known ones, with a null reference, still logs under Logging.
        AppFunc.Log("f", "Error", "lost", "device", "Other", null, "Test");
        assertEquals("lost", onlyEntry("Logging").get("mess"));
    }

    private static Presentation presentationWithAds(String showAds) {
        Map<String, Object> ads = new HashMap<>();
        // Every other ad type is set to "non" and showban to "oui", so showads alone decides
        // whether a banner appears.
        for (String key : new String[]{"ban", "inter", "showinter", "rew", "showrew"}) {
            ads.put(key, "non");
        }
        ads.put("showads", showAds);
        ads.put("showban", "oui");
        FirebaseDatabase.getInstance().getReference("Database").setValue(ads);
        Map<String, Object> links = new HashMap<>();
        for (int i = 0; i < 10; i++) {
            links.put("link" + i, "https://links.example/" + i);
        }
        // Links and option are filled too, and the main looper is idled after Splash, so its reads
        // have run before Presentation is built.
        links.put("option", "1");
        FirebaseDatabase.getInstance().getReference("linksList").setValue(links);
        Robolectric.buildActivity(Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Presentation.class)
                .putExtra("id", "j0").putExtra("nom", "");
        return Robolectric.buildActivity(Presentation.class, intent).setup().get();
    }

    private static boolean showsBanner(Presentation presentation) {
        LinearLayout bannerAd = presentation.findViewById(R.id.banner_ad);
        // Looks only at direct children of banner_ad for a BannerView.
        for (int i = 0; i < bannerAd.getChildCount(); i++) {
            if (bannerAd.getChildAt(i) instanceof BannerView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bannerShowsWhenDatabaseSaysOuiAndLeavesThePageItsRoom() {
        Presentation presentation = presentationWithAds("oui");
        assertTrue(showsBanner(presentation));
        View decor = presentation.getWindow().getDecorView();
        // A real 720 by 1280 measure and layout checks that the banner does not squeeze the
        // scrolling content down to zero height.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        assertTrue(presentation.findViewById(R.id.nestedScrollView).getHeight() > 0);
    }

    @Test
    public void noBannerWhenDatabaseSaysNon() {
        assertFalse(showsBanner(presentationWithAds("non")));
    }
}
