/*
 * Runs the home screen: a grid of game cards plus a search field, both of which open Presentation
 * through one reused Intent that carries either an "id" (card key) or a "nom" (search text). On
 * creation it reads the saved "lg" preference and applies it if one was stored. The popup menu can
 * rewrite that preference and restart the app from Splash, and it also launches share, rating,
 * contact and other outside screens. The header swaps between the logo and the search field.
 * Because the Intent is shared, its extras are cleared on pause and resume so an earlier choice
 * does not carry into the next launch.
 */
package com.brameno.ps5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.PopupMenu;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.brameno.ps5.utils.AppFunc;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    /**
     * Handed to AppFunc.Log along with each logged menu choice and search query.
     */
    private DatabaseReference database;
    /**
     * One Intent serves every card and the search box; each handler writes both extras before
     * starting Presentation, and Presentation uses id when it is non-empty and falls back to nom
     * only when id is empty.
     */
    private Intent myIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Getting the instance starts Firebase Analytics for this context; the returned task is
        // not used.
        FirebaseAnalytics.getInstance(this).getAppInstanceId();
        // Forces the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // "unknown" is the default when no language was ever saved, and in that case the device
        // locale is left untouched.
        String lg = sharedPreferences.getString("lg", "unknown");
        if (!"unknown".equals(lg))
            AppFunc.setLanguageForApp2(lg, this); // for text
        Log.i("TAG-lg-M", lg);
        // The target is fixed here once; the handlers below only change the extras.
        myIntent = new Intent(this, Presentation.class);
        myIntent.putExtra("nom", "");
        // Every card below repeats one pattern: the card's view id name is also the game key. For
        // example, tapping R.id.j3 sends id "j3" with an empty nom, and Presentation matches "j3"
        // exactly against Game.getId().
        LinearLayout cardWrc10 = findViewById(R.id.j0);
        cardWrc10.setOnClickListener(v -> {
            myIntent.putExtra("id", "j0");
            // nom is blanked so the Intent carries only this card's key, even if a search ran
            // earlier.
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardHorizon = findViewById(R.id.j1);
        cardHorizon.setOnClickListener(v -> {
            myIntent.putExtra("id", "j1");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardFarCry6 = findViewById(R.id.j2);
        cardFarCry6.setOnClickListener(v -> {
            myIntent.putExtra("id", "j2");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardGranTurismo7 = findViewById(R.id.j3);
        cardGranTurismo7.setOnClickListener(v -> {
            myIntent.putExtra("id", "j3");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardBattlefield2042 = findViewById(R.id.j11);
        cardBattlefield2042.setOnClickListener(v -> {
            myIntent.putExtra("id", "j11");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardRatchetClank = findViewById(R.id.j12);
        cardRatchetClank.setOnClickListener(v -> {
            myIntent.putExtra("id", "j12");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardCallOfDuty = findViewById(R.id.j13);
        cardCallOfDuty.setOnClickListener(v -> {
            myIntent.putExtra("id", "j13");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardNba2k22 = findViewById(R.id.j14);
        cardNba2k22.setOnClickListener(v -> {
            myIntent.putExtra("id", "j14");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardMidnightSuns = findViewById(R.id.j15);
        cardMidnightSuns.setOnClickListener(v -> {
            myIntent.putExtra("id", "j15");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardF12021 = findViewById(R.id.j16);
        cardF12021.setOnClickListener(v -> {
            myIntent.putExtra("id", "j16");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardDyingLight2 = findViewById(R.id.j17);
        cardDyingLight2.setOnClickListener(v -> {
            myIntent.putExtra("id", "j17");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardFinalFantasy7 = findViewById(R.id.j18);
        cardFinalFantasy7.setOnClickListener(v -> {
            myIntent.putExtra("id", "j18");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardGta5 = findViewById(R.id.j19);
        cardGta5.setOnClickListener(v -> {
            myIntent.putExtra("id", "j19");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardDevilMayCry5 = findViewById(R.id.j51);
        cardDevilMayCry5.setOnClickListener(v -> {
            myIntent.putExtra("id", "j51");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardAssassinsCreed = findViewById(R.id.j53);
        cardAssassinsCreed.setOnClickListener(v -> {
            myIntent.putExtra("id", "j53");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardDemonSlayer = findViewById(R.id.j54);
        cardDemonSlayer.setOnClickListener(v -> {
            myIntent.putExtra("id", "j54");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardCrysis = findViewById(R.id.j55);
        cardCrysis.setOnClickListener(v -> {
            myIntent.putExtra("id", "j55");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardMonkeyBall = findViewById(R.id.j56);
        cardMonkeyBall.setOnClickListener(v -> {
            myIntent.putExtra("id", "j56");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardAvengers = findViewById(R.id.j57);
        cardAvengers.setOnClickListener(v -> {
            myIntent.putExtra("id", "j57");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardSniper = findViewById(R.id.j58);
        cardSniper.setOnClickListener(v -> {
            myIntent.putExtra("id", "j58");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardHotWheels = findViewById(R.id.j24);
        cardHotWheels.setOnClickListener(v -> {
            myIntent.putExtra("id", "j24");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardFifa22 = findViewById(R.id.j22);
        cardFifa22.setOnClickListener(v -> {
            myIntent.putExtra("id", "j22");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardKingOfFighters = findViewById(R.id.j23);
        cardKingOfFighters.setOnClickListener(v -> {
            myIntent.putExtra("id", "j23");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });
        LinearLayout cardGodOfWar = findViewById(R.id.j99);
        cardGodOfWar.setOnClickListener(v -> {
            myIntent.putExtra("id", "j99");
            myIntent.putExtra("nom", "");
            startActivity(myIntent);
        });

        // A new PopupMenu and editor are built on each tap, so the menu always reflects the
        // current resources.
        ImageView imageViewMenu = findViewById(R.id.imgList);
        imageViewMenu.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(MainActivity.this, imageViewMenu);
            popupMenu.getMenuInflater().inflate(R.menu.main, popupMenu.getMenu());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            popupMenu.setOnMenuItemClickListener(item -> {
                // lg is the value read in onCreate, so the log records the language that was
                // active before this choice, not the one just picked.
                AppFunc.Log(lg, "Info", " Switch : " + item.getTitle(), "User Menu", "UserLog", database, "MainActivity");
                switch (item.getItemId()) {
                    // commit() writes synchronously, so the new "lg" is stored before
                    // setLanguageForApp finishes this activity; the next onCreate then reads it
                    // and applies it.
                    case R.id.en:
                        editor.putString("lg", "en");
                        editor.commit();
                        setLanguageForApp("en");
                        return true;
                    case R.id.es:
                        editor.putString("lg", "es");
                        editor.commit();
                        setLanguageForApp("es");
                        return true;
                    case R.id.fr:
                        editor.putString("lg", "fr");
                        editor.commit();
                        setLanguageForApp("fr");
                        return true;
                    // Shares a plain-text message with the store link. Any exception is swallowed,
                    // and the item still counts as handled.
                    case R.id.partage:
                        try {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            String link = "\nSi vous l'aimez, partagez avec vos amis\n\n";
                            link = link + "https://play.google.com/store/apps/details?id="
                                    + "com.brameno.ps5" + "\n\n";
                            intent.putExtra(Intent.EXTRA_TEXT, link);
                            startActivity(Intent.createChooser(intent, "Partager"));
                        } catch (Exception e) {
                        }
                        return true;
                    case R.id.rate:
                        try {
                            // Tries the store app's market: scheme first. If no app handles it,
                            // ActivityNotFoundException falls through to the same page as a web
                            // URL.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }

                        return true;
                    case R.id.apropos:
                        startActivity(new Intent(this.getApplicationContext(), Apropos.class));
                        return true;
                    case R.id.autre_app:
                        try {
                            // Same two-step fallback as the rating item: the store app first, then
                            // the web page.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=sample+studio")));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sample+studio")));
                        }
                        return true;
                    case R.id.contact:
                        // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps; the
                        // subject is the app name.
                        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                        mailIntent.setData(Uri.parse("mailto:contact@studio.example"));
                        mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        startActivity(Intent.createChooser(mailIntent, "Nous contacter!"));
                        return true;
                    default:
                        // Any menu item not listed above launches an outside app by package name.
                        // When that package is absent, nothing happens but the click is still
                        // reported as handled.
                        Intent whatsapp = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                        // null when WhatsApp is not installed
                        if (whatsapp != null) {
                            whatsapp.addCategory(Intent.CATEGORY_LAUNCHER);
                            startActivity(whatsapp);
                        }
                        return true;
                }
            });

            // The listener is attached before show(), so the first click is already handled.
            popupMenu.show();
        });
        // Also registers the icon so a long press asks this activity for a context menu.
        registerForContextMenu(imageViewMenu);
        EditText editText = findViewById(R.id.txtSearch);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false for other actions
            // leaves them to the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clearing id forces Presentation onto the name match. Empty text leaves both keys
                // empty, which leads to its not-found view.
                myIntent.putExtra("id", "");
                myIntent.putExtra("nom", editText.getText().toString());
                AppFunc.Log(lg, "Info", " Search : " + editText.getText().toString(), "User Search", "UserLog", database, "MainActivity");
                startActivity(myIntent);
                return true;
            }
            return false;
        });
        ImageView imageView = findViewById(R.id.imgSearch);
        ImageView logo = findViewById(R.id.logo);
        ImageView imageViewBack = findViewById(R.id.imgBack);
        // The search icon hides itself and the logo and shows the back arrow and the field,
        // focusing the field so typing can start at once.
        imageView.setOnClickListener(v -> {
            imageView.setVisibility(View.GONE);
            imageViewBack.setVisibility(View.VISIBLE);
            logo.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            editText.requestFocus();
        });
        // The back arrow undoes the swap. The typed text stays in the field for the next time it
        // is opened.
        imageViewBack.setOnClickListener(v -> {
            imageViewBack.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            logo.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Sets the JVM default locale and pushes it into both the base context and this activity's
     * resources, then restarts through Splash so every screen is rebuilt with the new strings.
     */
    private void setLanguageForApp(String lg) { // only for reopen the app
        Locale locale = new Locale(lg);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(configuration, dm);

        // finish() comes before startActivity() so that Back from the restarted app does not
        // return to this screen in the old language.
        Intent refresh = new Intent(this, Splash.class);
        finish(); //finish current activity
        startActivity(refresh);
    }

    @Override
    protected void onResume() {
        myIntent.removeExtra("id"); // eye: on resume intent have memory
        myIntent.removeExtra("nom");
        super.onResume();
    }

    @Override
    protected void onPause() {
        myIntent.removeExtra("id"); // eye: on Pause intent have memory
        myIntent.removeExtra("nom");
        super.onPause();
    }
}
