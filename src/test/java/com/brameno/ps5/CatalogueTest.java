/*
 * Robolectric tests that drive the home screen and follow each intent it starts into the next
 * screen. Cards and searches lead to the game page, and the not-found path leads to
 * SearchActivity. The overflow menu leads to the language change, sharing, mail, store links and
 * the about screen. The French qualifier fixes which strings the pages display.
 */
package com.brameno.ps5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brameno.ps5.activity.Activity;
import com.brameno.ps5.activity.SearchActivity;
import com.brameno.ps5.utils.AppFunc;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class CatalogueTest {
    /**
     * Host and path shared by the store web links, used in the fallback and share assertions with
     * either scheme in front.
     */
    private static final String STORE = "play.google.com/store/apps/";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Data.listGame and AppFunc.showAds are static, so they are reset here and no test sees
        // another's leftovers.
        TestSupport.resetDatabase();
        Data.listGame.clear();
        AppFunc.showAds = "non";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next(android.app.Activity a) {
        // Running the queued main-looper tasks first lets work posted by a click or listener start
        // its activity before the shadow is asked.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Presentation open(Intent intent) {
        return Robolectric.buildActivity(Presentation.class, intent).setup().get();
    }

    private Intent search(android.app.Activity a, String term) {
        EditText field = a.findViewById(R.id.txtSearch);
        field.setText(term);
        // Fires the search action as the keyboard would, reaching the field's editor action
        // listener.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return next(a);
    }

    private Intent menu(int itemId) {
        // Opens the overflow popup, then clicks the row whose MenuItem has the wanted id and
        // returns what that click started.
        main.findViewById(R.id.imgList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by item id rather than by position, so the test does not depend on
            // the menu's order.
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, 0);
            }
        }
        return next(main);
    }

    @Test
    public void cardOpensItsGamePage() {
        main.findViewById(R.id.j99).performClick();
        Presentation page = open(next(main));
        assertEquals("God of War : Ragnarok", text(page, R.id.text_titre));
        assertEquals("Sortie : 2020", text(page, R.id.text_year));
        assertEquals("Edi/Dev : Santa Monica Studio", text(page, R.id.text_dev));
        assertEquals("Genre(s) : Action", text(page, R.id.text_genre));
        assertEquals("Note : 16.1", text(page, R.id.text_avis));
        assertEquals(app.getString(R.string.war), text(page, R.id.text_desc));
    }

    @Test
    public void pageOpensWithOneExtraOrNone() {
        // A lone id extra is enough to show the game, while an intent with no extras shows the
        // not-found view instead.
        assertEquals("God of War : Ragnarok", text(open(new Intent(app, Presentation.class).putExtra("id", "j99")), R.id.text_titre));
        assertEquals(View.VISIBLE, open(new Intent(app, Presentation.class)).findViewById(R.id.notfound).getVisibility());
    }

    @Test
    public void searchByNameShowsGameAndPlayPassesItsId() {
        main.findViewById(R.id.imgSearch).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtSearch).getVisibility());
        // The upper-case term HORIZON still opens Horizon : Forbidden West, whose play button then
        // passes id j1.
        Presentation page = open(search(main, "HORIZON"));
        assertEquals("Horizon : Forbidden West", text(page, R.id.text_titre));
        page.findViewById(R.id.play).performClick();
        Intent play = next(page);
        assertEquals(Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("j1", play.getStringExtra("id"));
    }

    @Test
    public void noMatchShowsNotFoundAndSearchesAgain() {
        Presentation page = open(search(main, "zzz"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.notfound).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.nestedScrollView).getVisibility());
        // No click happens before this: the not-found page starts SearchActivity on its own.
        Intent again = next(page);
        assertEquals(SearchActivity.class.getName(), again.getComponent().getClassName());
        SearchActivity searchPage = Robolectric.buildActivity(SearchActivity.class, again).setup().get();
        Intent result = search(searchPage, "Far");
        assertEquals(Presentation.class.getName(), result.getComponent().getClassName());
        assertEquals("", result.getStringExtra("id"));
        assertEquals("Far", result.getStringExtra("nom"));
    }

    @Test
    public void englishSavesChoiceAndRestartsInEnglish() {
        // The en item is expected to save "lg" in the default preferences and restart through
        // Splash.
        Intent restart = menu(R.id.en);
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app).getString("lg", ""));
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
        Map<String, Object> remote = new HashMap<>();
        // Splash is given a minimal remote config, with every ad flag set to "non" and ten link
        // entries, before it runs.
        for (String key : "showads ban showban inter showinter rew showrew option".split(" ")) {
            remote.put(key, "non");
        }
        for (int i = 0; i < 10; i++) {
            remote.put("link" + i, "https://links.example/" + i);
        }
        FirebaseDatabase.getInstance().getReference("Database").setValue(remote);
        FirebaseDatabase.getInstance().getReference("linksList").setValue(remote);
        RuntimeEnvironment.setQualifiers("fr"); // Splash alone must apply the saved choice
        Robolectric.buildActivity(Splash.class, restart).setup();
        // Index 0 is expected to be the rally game, so its English description proves the language
        // switch.
        assertEquals("Rally game with the cars and stages of the world championship.", Data.listGame.get(0).getDesc());
    }

    @Test
    public void shareAndContactOpenChooser() {
        Intent share = menu(R.id.partage);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Both entries wrap their real intent in a chooser: share uses ACTION_SEND, and contact
        // uses ACTION_SENDTO.
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        Intent mail = menu(R.id.contact);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals(Intent.ACTION_SENDTO, mail.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
    }

    /**
     * Registers a store activity for exactly this view URI, so only the registered URIs resolve.
     */
    private void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store.example";
        info.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void rateAndOtherAppsOpenMarket() {
        // checkActivities makes an unresolvable start throw, so registering only market URIs here,
        // and only web URIs in the next test, selects which branch the menu takes.
        shadowOf(app).checkActivities(true);
        handle("market://details?id=com.brameno.ps5");
        handle("market://developer?id=sample+studio");
        assertEquals("market://details?id=com.brameno.ps5", menu(R.id.rate).getDataString());
        assertEquals("market://developer?id=sample+studio", menu(R.id.autre_app).getDataString());
    }

    @Test
    public void rateAndOtherAppsFallBackToWeb() {
        shadowOf(app).checkActivities(true);
        // The rate fallback is expected with http and the developer page with https, so each
        // scheme is asserted as written.
        handle("http://" + STORE + "details?id=com.brameno.ps5");
        handle("https://" + STORE + "developer?id=sample+studio");
        assertEquals("http://" + STORE + "details?id=com.brameno.ps5", menu(R.id.rate).getDataString());
        assertEquals("https://" + STORE + "developer?id=sample+studio", menu(R.id.autre_app).getDataString());
    }

    @Test
    public void aboutOpensApropos() {
        assertEquals(Apropos.class.getName(), menu(R.id.apropos).getComponent().getClassName());
    }

    @Test
    public void pageShareSendsDescriptionWithStoreLink() {
        main.findViewById(R.id.j0).performClick();
        Presentation page = open(next(main));
        page.findViewById(R.id.share).performClick();
        Intent sent = next(page).getParcelableExtra(Intent.EXTRA_INTENT);
        String body = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must start with the game's description string and carry the app's store
        // link.
        assertTrue(body.startsWith(app.getString(R.string.wrc)));
        assertTrue(body.contains("https://" + STORE + "details?id=com.brameno.ps5"));
    }
}
