/*
 * Plays one YouTube video in a full-screen WebView: onCreate reads the "video" extra, wraps it in
 * the same iframe HTML that Activity uses, loads it, and starts the interstitial timers. Each page
 * that finishes loading gets the bundled style.css injected through myWebClient.onPageFinished,
 * and links open inside the same view. Back always closes this screen, and onDestroy drops the
 * delayed ad show.
 */
package com.brameno.ps5.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.database.DatabaseReference;
import com.brameno.ps5.R;
import com.brameno.ps5.utils.AppFunc;
import com.unity3d.ads.UnityAds;

import java.io.InputStream;

public class ActivityWeb extends AppCompatActivity {
    WebView webView;
    String videoCode;
    /**
     * Holds only the 14 s ad show, which onDestroy cancels.
     */
    private final Handler handler = new Handler();
    DatabaseReference database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // La récupération du code de la vidéo du jeux selectionné
        Intent intent = getIntent();
        // Without extras, videoCode stays null and the embed URL ends in "null".
        if (intent.getExtras() != null) {
            videoCode = intent.getStringExtra("video");
        }
        AppFunc.Log("  ", "Info", "videoCode : " + videoCode, "", "UserLog", database, "ActivityWeb");
        // htmlEncode keeps quotes in the code from breaking out of the src attribute.
        String frameVideo = "<div class=\"video-container\"><iframe width=\"560\" height=\"315\" src=\"https://www.youtube.com/embed/" +
                                     TextUtils.htmlEncode(String.valueOf(videoCode)) +
                                     "\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen>" +
                                     "</iframe></div>";

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new myWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Finishing this load triggers onPageFinished and, with it, the CSS injection.
        webView.loadData(frameVideo, "text/html", "utf-8");
        AppFunc.Log("  ", "Info", "webView", "loadData done", "", database, "ActivityWeb");

        adsProcess();
        loadInterstitial();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen rather than stepping back through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this view, whatever its host; returning true tells the WebView
            // the app handled it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            injectCSS();
            Log.i("#################", "injectCSS");
            super.onPageFinished(view, url);
        }
    }

    /**
     * Works as in Activity: the whole asset in one read, Base64 without line breaks so it fits the
     * single-quoted literal, then decoded by atob and appended to head.
     */
    private void injectCSS() {
        try {
            InputStream inputStream = getApplicationContext().getAssets().open("style.css");
            Log.i("#################", inputStream.toString());
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webView.loadUrl("javascript:(function() {" +
                                    "var parent = document.getElementsByTagName('head').item(0);" +
                                    "var style = document.createElement('style');" +
                                    "style.type = 'text/css';" +
                                    // The browser BASE64-decodes the stylesheet
                                    "style.innerHTML = window.atob('" + encoded + "');" +
                                    "parent.appendChild(style)" +
                                    "})()");
        } catch (Exception e) {
            AppFunc.Log("  ", "Exception", "injectCSS " + e.getMessage(), "web", "", database, "ActivityWeb");
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * When both flags read "oui" in any letter case, the show fires 14 s after onCreate unless the
     * screen is destroyed first.
     */
    private void adsProcess() {
        if ("oui".equalsIgnoreCase(AppFunc.showAds)) { // Mettez a jour les paramètres d'affichage des publicités.
            if ("oui".equalsIgnoreCase(AppFunc.showInter)) { // Selon la base de données
                handler.postDelayed(() -> UnityAds.show(ActivityWeb.this, AppFunc.InterID), 14000);
            }
        }
    }

    private void loadInterstitial() {
        if ("oui".equalsIgnoreCase(AppFunc.showAds)) { // Mettez a jour les paramètres d'affichage des publicités.
            if ("oui".equalsIgnoreCase(AppFunc.showInter)) { // Selon la base de données
                // The 4000 ms fallback uses a new Handler, outside the one that onDestroy clears.
                if (UnityAds.isInitialized()) {
                    // Si Unity est déjà initialisé, chargez directement l'annonce interstitielle
                    UnityAds.load(AppFunc.InterID);
                } else {
                    // Sinon, attendez un certain temps avant de charger l'annonce interstitielle
                    new Handler().postDelayed(() -> UnityAds.load(AppFunc.InterID), 4000);
                }
            }
        }
    }
}
