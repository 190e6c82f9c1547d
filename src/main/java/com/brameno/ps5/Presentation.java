/*
 * Shows the detail page for one game, chosen by the "id" or "nom" extra. It reads the extra, loads
 * Data.listGame if it is still empty, finds one Game in it, and fills the title, year, developer,
 * genre, rating, description and poster. The id match is exact, while the name match is a
 * case-insensitive substring that takes the first hit in list order. When nothing matches, it
 * shows the not-found panel and opens SearchActivity on top. Ad setup runs first and depends on
 * AppFunc flags equal to "oui". Delayed ad work goes through the shared handler, which onDestroy
 * clears.
 */
package com.brameno.ps5;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.firebase.database.DatabaseReference;
import com.brameno.ps5.activity.Activity;
import com.brameno.ps5.activity.SearchActivity;
import com.brameno.ps5.utils.AppFunc;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

public class Presentation extends AppCompatActivity {
    /**
     * Both start empty, so a launch without extras ends in the not-found branch.
     */
    private String id = "", nom = "";
    private DatabaseReference database;
    /**
     * Holds the delayed ad shows posted by adsProcess so that onDestroy can cancel them.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_scrolling);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Order matters: adsProcess schedules a show for 14 s later, adsConfig may initialize the
        // SDK, and loadInterstitial then loads at once or retries after 4 s if the SDK is not
        // ready yet.
        adsProcess();
        adsConfig();
        loadInterstitial();
        TextView msg2 = findViewById(R.id.msg2);
        LinearLayout notFound = findViewById(R.id.notfound);
        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
        // The detail view starts visible; only the not-found branch swaps these two.
        notFound.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
        msg2.setOnClickListener(v -> finish());
        // An absent extra reads as empty, so the other one, or neither, decides the lookup.
        if (getIntent() != null) {
            Intent intent = getIntent();
            id = Objects.toString(intent.getStringExtra("id"), "");
            nom = Objects.toString(intent.getStringExtra("nom"), "");
        }
        // Fills the shared list on first use; later screens reuse it without reloading.
        if (Data.listGame.isEmpty()) {
            Data.getAllData(this);
        }
        Optional<Game> gameOptional = Optional.empty();
        // id wins whenever it is set. For example, id "j3" with nom "abc" matches on "j3", while
        // id "" with nom "Ab" matches the first name containing "ab". Locale.ROOT keeps
        // lowercasing the same whatever the device language.
        if (!nom.isEmpty() && id.isEmpty()) {
            gameOptional = Data.listGame.stream().filter(game -> game.getName().toLowerCase(Locale.ROOT).contains(nom.toLowerCase(Locale.ROOT))).findFirst();
            AppFunc.Log("  ", "Info", " Game : " + nom, "User Game Name filter size of Games" + Data.listGame.size(), "UserLog", database, "Presentation");
        } else if (!id.isEmpty()) {
            gameOptional = Data.listGame.stream().filter(game -> game.getId().equals(id)).findFirst();
            AppFunc.Log("  ", "Info", " Game : " + id, "User Game Id filter size of Games " + Data.listGame.size(), "UserLog", database, "Presentation");
        }
        if (gameOptional.isPresent()) {
            AppFunc.Log("  ", "Info", " Game : " + gameOptional.get().getName(), "User Game", "UserLog", database, "Presentation");
            // The year and rating labels drop the last two characters of their string resources
            // before the value is appended. The poster is the drawable whose resource name equals
            // the game id, so each id needs such a drawable.
            TextView textTitre = findViewById(R.id.text_titre);
            textTitre.setText(gameOptional.get().getName());
            ((TextView) findViewById(R.id.text_year)).setText(getString(R.string.sortie).substring(0, getString(R.string.sortie).length() - 2) + gameOptional.get().getYear());
            ((TextView) findViewById(R.id.text_dev)).setText("Edi/Dev : " + gameOptional.get().getDev());
            ((TextView) findViewById(R.id.text_genre)).setText("Genre(s) : " + gameOptional.get().getType());
            ((TextView) findViewById(R.id.text_avis)).setText(getString(R.string.avis).substring(0, getString(R.string.avis).length() - 2) + gameOptional.get().getNote());
            TextView textDesc = findViewById(R.id.text_desc);
            textDesc.setText(gameOptional.get().getDesc());
            ((ImageView) findViewById(R.id.image_poster)).setImageDrawable(getResources().getDrawable(getResources().getIdentifier(gameOptional.get().getId(), "drawable", getPackageName())));
            // The toolbar becomes a transparent, flat action bar with a white back arrow over the
            // poster.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            actionBar.setElevation(0);
            TextView textView = findViewById(R.id.share);
            // The shared text is the description followed by the store link, and the subject is
            // the shown title.
            textView.setOnClickListener(v -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String link = textDesc.getText().toString() + "\n\n https://play.google.com/store/apps/details?id=" + "com.brameno.ps5" + "\n\n";
                AppFunc.Log("  ", "Info", "Share User " + link, textTitre.getText().toString(), "UserLog", database, "Presentation");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, textTitre.getText());
                sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.partager)));
            });
            ImageView imageView = findViewById(R.id.play);
            // Built once from the matched id so that Activity opens the same game.
            Intent playIntent = new Intent(this, Activity.class).putExtra("id", gameOptional.get().getId());
            imageView.setOnClickListener(v -> startActivity(playIntent));
            notFound.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            // Logs both keys so that a failed lookup can be traced to the id or the name that
            // caused it.
            AppFunc.Log("  ", "Info", " Game : id :" + id + " nom : " + nom + " not found", "User Game", "UserLog", database, "Presentation");
            setTheme(R.style.Widget_AppCompat_Light_ActionBar);
            Toolbar mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {

                getSupportActionBar().setTitle("Select Image");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            nestedScrollView.setVisibility(View.GONE);
            notFound.setVisibility(View.VISIBLE);
            // SearchActivity opens on top, while this screen stays below showing the not-found
            // panel.
            startActivity(new Intent(this, SearchActivity.class));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Drops any ad show still pending, so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only runs when ads are enabled; the interstitial takes priority over the banner, and either
     * one is shown 14 seconds after this screen opens, unless the screen is destroyed first.
     */
    private void adsProcess() {
        if ("oui".equalsIgnoreCase(AppFunc.showAds)) {
            if ("oui".equalsIgnoreCase(AppFunc.showInter)) {
                handler.postDelayed(() -> {
                    UnityAds.show(this, AppFunc.InterID);
                }, 14000);
            } else if ("oui".equalsIgnoreCase(AppFunc.showBan)) {
                handler.postDelayed(() -> UnityAds.show(this, AppFunc.BannerID), 14000);
            }
        }
    }

    /**
     * Container for the bottom banner; it is set only when adsConfig adds a banner.
     */
    private LinearLayout bannerAd;

    /**
     * Loads the interstitial ahead of adsProcess's delayed show. If the SDK is not initialized
     * yet, one load is attempted after 4000 ms with no further check.
     */
    private void loadInterstitial() {
        if ("oui".equalsIgnoreCase(AppFunc.showAds)) {
            if ("oui".equalsIgnoreCase(AppFunc.showInter)) {
                if (UnityAds.isInitialized()) {
                    UnityAds.load(AppFunc.InterID);
                } else {
                    new Handler().postDelayed(() -> {
                        UnityAds.load(AppFunc.InterID);
                    }, 4000);
                }
            }
        }
    }

    /**
     * Initializes the SDK only when the banner flag is on, then loads a 320×50 banner and adds it
     * to banner_ad.
     */
    private void adsConfig() {
        if ("oui".equalsIgnoreCase(AppFunc.showAds)) {
            if ("oui".equalsIgnoreCase(AppFunc.showBan)) {
                bannerAd = findViewById(R.id.banner_ad);
                UnityAds.initialize(this, AppFunc.GameID, AppFunc.TestMode);
                BannerView bottomBanner = new BannerView(this, AppFunc.BannerID, new UnityBannerSize(320, 50));
                bottomBanner.load();
                bannerAd.addView(bottomBanner);
            }
        }
    }

}
