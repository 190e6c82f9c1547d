/*
 * Shows one game's media: a YouTube player on top and a grid of image URLs, both built from the
 * database node Game/<id>/medias, where id comes from the launching intent. The value listener
 * fills url and videoCode, renders the player through refreshWeb and builds the grid adapter.
 * Through next, it also closes the screen half a second later when no images were found. Touching
 * the player opens ActivityWeb with the video code, and tapping a grid cell opens
 * ClickedImageActivity with that cell's URL. Interstitial ads are loaded and shown on timers when
 * the remote flags read "oui"; onDestroy removes the listener and the handler's pending tasks.
 */
package com.brameno.ps5.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.brameno.ps5.MainActivity;
import com.brameno.ps5.R;
import com.brameno.ps5.adapter.CustomAdapter;
import com.brameno.ps5.utils.AppFunc;
import com.brameno.ps5.utils.DetectConnection;
import com.unity3d.ads.UnityAds;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Activity extends AppCompatActivity {

    /**
     * Assigned in refreshWeb; injectCSS reaches the loaded page through it.
     */
    WebView webView;
    private final Handler handler = new Handler();
    /**
     * Set from the "video" child and passed to ActivityWeb when the player is touched.
     */
    String videoCode;
    GridView gridView;
    DatabaseReference database;
    DatabaseReference myRef;
    /**
     * Kept so that onDestroy can unregister exactly this listener from myRef.
     */
    ValueEventListener mediasListener;
    /**
     * HTML of the embedded player, rebuilt on each data update and reloaded by refreshWeb.
     */
    String frameVideo;
    /**
     * Image URLs from children "1" to "size"; the grid adapter and the click handler read this
     * same list object.
     */
    List<String> url = new ArrayList<>();
    CustomAdapter customAdapter = null;
    /**
     * Stays "" when there is no intent; a missing extra makes getStringExtra return null, and the
     * concatenation below then yields the path Game/null/medias.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        try {
            // Without a connection, nothing is loaded or registered; only the ad calls after the
            // try still run.
            if (!DetectConnection.checkInternetConnection(this)) {
                AppFunc.Log("  ", "Info", "No Internet!", "DetectConnection", "UserLog", database, "Activity");
                Toast.makeText(getApplicationContext(), "No Internet!", Toast.LENGTH_LONG).show();
            } else {
                AppFunc.Log("  ", "Info", "User isConnected!", "DetectConnection", "UserLog", database, "Activity");

                gridView = findViewById(R.id.gridView);

                //La récuperation de l'id du jeux selectionné
                if (getIntent() != null) {
                    id = getIntent().getStringExtra("id");
                }

                //La déclaration et l'initialisation de la base cloud
                FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
                // With id "42", the listener watches Game/42/medias.
                myRef = firebaseDatabase.getReference("Game/" + id + "/medias");
                mediasListener = myRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot ds) {
                        // Defaults that survive a failed read: sizes 0 makes next close the
                        // screen. cpt starts at 1 because the image children are numbered from 1.
                        int sizes = 0;
                        int cpt = 1;
                        try {
                            videoCode = ds.child("video").getValue().toString();
                            AppFunc.Log("  ", "Info", "videoCode : " + videoCode, "id Game " + id, "UserLog", database, "Activity");
                            // size is stored as text and parsed; a non-number throws into the
                            // catch below while sizes is still 0.
                            sizes = Integer.parseInt(ds.child("size").getValue().toString());
                            AppFunc.Log("  ", "Info", "size : " + sizes, "", "", database, "Activity");
                            // Cleared first, so another remote update replaces the URLs.
                            url.clear();
                            // With size 3, this reads children "1", "2" and "3", in that order,
                            // into url.
                            while (cpt <= sizes) {
                                url.add(ds.child(String.valueOf(cpt)).getValue().toString());
                                cpt++;
                            }
                            AppFunc.Log("  ", "Info", "url : " + url.size(), "url size", "", database, "Activity");
                            Log.e("############ video", videoCode);
                        } catch (Exception ex) {
                            // Opens MainActivity without finishing this screen; execution then
                            // continues below with whatever fields were already set.
                            startActivity(new Intent(Activity.this, MainActivity.class));
                        }
                        // htmlEncode escapes quotes and angle brackets in the code so that it
                        // stays inside the src attribute; a null code becomes the text "null".
                        frameVideo = "<div class=\"video-container\"><iframe width=\"560\" height=\"315\" src=\"https://www.youtube.com/embed/" +
                                TextUtils.htmlEncode(String.valueOf(videoCode)) +
                                "\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen>" +
                                "</iframe></div>";
                        refreshWeb();
                        Log.i("########################", url.toString());
                        // Passes both the declared size and the count actually read; if either is
                        // 0, the screen closes after the delay.
                        next(sizes, url.size());
                        // A new adapter is built on each update, over the same url list object.
                        customAdapter = new CustomAdapter(url, Activity.this);
                        gridView.setAdapter(customAdapter);
                        // pos indexes url directly; the lambda's id parameter shadows the id
                        // field.
                        gridView.setOnItemClickListener((parent, view, pos, id) -> {
                            startActivity(new Intent(Activity.this, ClickedImageActivity.class).putExtra("selectedImageUrl", url.get(pos)));
                        });
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("Error Message databaseError", databaseError.getMessage());
                    }
                });
            }
        } catch (Exception e) {
            AppFunc.Log("  ", "Exception", "Exception : " + e.getMessage(), "internet", "", database, "Activity");
            e.printStackTrace();
        }
        adsProcess();
        loadInterstitial();
    }

    /**
     * Reads the whole asset into one buffer sized by available(), Base64-encodes it, and runs a
     * javascript: URL that decodes it and appends it as a style element to head.
     */
    private void injectCSS() {
        try {
            InputStream inputStream = getApplicationContext().getAssets().open("style.css");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // NO_WRAP keeps the text on one line, and Base64 contains no quote characters, so it
            // can sit inside the single-quoted script literal.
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
            AppFunc.Log("  ", "Exception", "injectCSS " + e.getMessage(), "web", "", database, "Activity");
            e.printStackTrace();
        }
    }

    /**
     * Finds the view again, re-attaches the client and touch listener on every call, then loads
     * frameVideo; it is called from the data callback, onRestart and onResume.
     */
    private void refreshWeb() {
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new myWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // A touch going down blanks the inline player and opens the full video screen, once per
        // tap. Returning false lets the touch go on to the WebView.
        webView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // clearView on releases before API 18, about:blank on later ones; either way the
            // inline player is emptied while ActivityWeb shows the video.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webView.clearView();
            } else {
                webView.loadUrl("about:blank");
            }
            startActivity(new Intent(Activity.this, ActivityWeb.class).putExtra("video", videoCode));
            return false;
        });
        // When this load finishes, myWebClient.onPageFinished runs and injects the stylesheet.
        webView.loadData(frameVideo, "text/html", "utf-8");
        AppFunc.Log("  ", "Info", "webView", "loadData refreshWeb", "", database, "Activity");
    }

    /**
     * Client for the player WebView: it keeps navigation inside the view when online and styles
     * each finished page.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Runs for each failed resource, so one page can raise several toasts.
            Toast.makeText(getApplicationContext(), "Your Internet Connection May not be active", Toast.LENGTH_LONG).show();
            AppFunc.Log("  ", "Info", "Your Internet Connection May not be active Or " + error.getDescription(), "onReceivedError", "UserLog", database, "Activity");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (!DetectConnection.checkInternetConnection(Activity.this)) {
                    Toast.makeText(getApplicationContext(), "No Internet!", Toast.LENGTH_LONG).show();
                    AppFunc.Log("  ", "Info", "No Internet!", "shouldOverrideUrlLoading", "UserLog", database, "Activity");
                } else {
                    AppFunc.Log("  ", "Info", "User isConnected!", "DetectConnection", "UserLog", database, "Activity");
                    view.loadUrl(url);
                }
            } catch (Exception e) {
                AppFunc.Log("  ", "Exception", "Exception : " + e.getMessage(), "internet", "", database, "Activity");
                e.printStackTrace();
            }
            // Always true, so the WebView never handles a navigation itself; when offline, the
            // link is simply not opened.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished load, including the about:blank from the touch handler, so
            // a style element is added each time.
            injectCSS();
            Log.i("#################", "injectCSS");
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onRestart() {
        // Reloads the player that the touch handler blanked before opening ActivityWeb.
        refreshWeb();
        super.onRestart();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning to this screen reloads the player.
        refreshWeb();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the remote updates and the pending finish and ad show of this screen.
        if (mediasListener != null) {
            myRef.removeEventListener(mediasListener);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Checked 500 ms after the data callback: if 0 images were declared or 0 were read, the screen
     * closes; otherwise the task does nothing. Each data update posts a new check.
     */
    private void next(int sizes, int size) {
        handler.postDelayed(() -> {
            if (sizes == 0 || size == 0) {
                finish();
            }
        }, 500);
    }

    private void adsProcess() {
        if ("oui".equalsIgnoreCase(AppFunc.showAds)) { // Mettez a jour les paramètres d'affichage des publicités.
            if ("oui".equalsIgnoreCase(AppFunc.showInter)) { // Selon la base de données
                // Shows the interstitial 14 s after the call, unless the screen is destroyed first.
                handler.postDelayed(() -> UnityAds.show(Activity.this, AppFunc.InterID), 14000);
            }
        }
    }

    /**
     * Loads the interstitial here, so that it has time to load before adsProcess shows it after 14
     * s.
     */
    private void loadInterstitial() {
        if ("oui".equalsIgnoreCase(AppFunc.showAds)) { // Mettez a jour les paramètres d'affichage des publicités.
            if ("oui".equalsIgnoreCase(AppFunc.showInter)) { // Selon la base de données
                // The 4000 ms fallback is posted on a new Handler, so the cleanup in onDestroy
                // does not cancel it.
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
