/*
 * Shows the splash layout, applies a saved language, starts an email sign-in and subscribes to two
 * database nodes whose values fill static fields that other screens read, then moves on to
 * MainActivity one second after each resume. onCreate runs its setup in a fixed order: language,
 * Data.getAllData, clearing imageMap, login, adsConfig, then linksList. The sign-in and both
 * listeners complete asynchronously, so MainActivity can start before any of them has delivered.
 * The listeners stay registered and rewrite AppFunc's ad fields, linksList and option on every
 * remote change. imageMap, linksList and option are static, so they outlive this activity;
 * ClickedImageActivity builds its pages from imageMap's values.
 */
package com.brameno.ps5;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.brameno.ps5.utils.AppFunc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Splash extends AppCompatActivity {

    /**
     * Bound to the main thread's looper when the activity is constructed; next() uses it both to
     * delay the switch to MainActivity and to drop an earlier pending switch.
     */
    private final Handler handler = new Handler();
    private FirebaseAuth auth;
    private DatabaseReference database;
    private String lg;
    /**
     * Static and shared: ClickedImageActivity turns the values into pages and looks the tapped
     * image URL up among the keys, so key order decides which page opens.
     */
    public static HashMap<String, Bitmap> imageMap = new HashMap<>();
    /**
     * After each update, holds the ten values link0 to link9 of the linksList node, in that order.
     */
    public static List<String> linksList = new ArrayList<>();
    /**
     * Starts as "1" and is replaced by the node's option value on each update.
     */
    public static String option = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The first of three writes to this field: adsConfig sets the same path again, and
        // linksList then points it at the linksList node, which is the reference that later log
        // calls receive.
        database = FirebaseDatabase.getInstance().getReference().child("Database");
        // A missing preference gives "unknown", which skips the language change below.
        lg = PreferenceManager.getDefaultSharedPreferences(this).getString("lg", "unknown");
        if (!("unknown".equals(lg))) {
            AppFunc.setLanguageForApp(lg, this);
        }
        Log.i("TAG-lg-SP", lg);
        Data.getAllData(this);
        // Because the map is static, entries from an earlier launch in the same process survive
        // until this clear.
        imageMap.clear();
        auth = FirebaseAuth.getInstance();
        login();
        adsConfig();
        linksList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; next() drops a transition still pending, so only one is queued.
        next();
    }

    private void next() {
        handler.removeCallbacksAndMessages(null);
        // After 1000 ms, start MainActivity, then finish so that Back does not return to the
        // splash.
        handler.postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 1000);
    }

    private void login() {
        // Success and failure are only logged; navigation goes ahead either way. The account is
        // read from the settings "email" and "password"; none is built into the app.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String email = settings.getString("email", ""), password = settings.getString("password", "");
        // If either value is empty, there is no stored account: the sign-in is skipped and only
        // logged.
        if (email.isEmpty() || password.isEmpty()) {
            AppFunc.Log(lg, "Error", "Authentication failed. No account set.", "param", "AuthLog", database, "Splash");
            return;
        }
        // The activity-scoped overload drops the listener once this activity stops, so a sign-in
        // that takes longer than the one-second splash completes without being logged.
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(Splash.this, task -> {
            if (!task.isSuccessful()) {
                AppFunc.Log(lg, "Error", "Authentication failed." + task.getException(), "param", "AuthLog", database, "Splash");
            } else {
                AppFunc.Log(lg, "Info", "Authentication isSuccessful.", "param", "AuthLog", database, "Splash");
            }
        });
    }

    private void adsConfig() {
        try {
            database = FirebaseDatabase.getInstance().getReference().child("Database");
            // Fires once with the current node and again on every later change; each call
            // overwrites all seven ad fields with the string forms of the children.
            database.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    AppFunc.showAds = dataSnapshot.child("showads").getValue().toString();
                    AppFunc.banId = dataSnapshot.child("ban").getValue().toString();
                    AppFunc.showBan = dataSnapshot.child("showban").getValue().toString();
                    AppFunc.interId = dataSnapshot.child("inter").getValue().toString();
                    AppFunc.showInter = dataSnapshot.child("showinter").getValue().toString();
                    AppFunc.rewId = dataSnapshot.child("rew").getValue().toString();
                    AppFunc.showRew = dataSnapshot.child("showrew").getValue().toString();
                    AppFunc.Log("", "Info", "showAds : " + AppFunc.showAds + " banId : " + AppFunc.banId + " showBan : " + AppFunc.showBan + " interId : " + AppFunc.interId + " showInter : " + AppFunc.showInter + " rewId : " + AppFunc.rewId + " showRew : " + AppFunc.showRew, "Ads Conf", "AdsEventLog", database, "Splash");
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    AppFunc.Log("", "Error", " DatabaseError : " + databaseError.getMessage(), "onCancelled", "", database, "Splash");
                }
            });
        } catch (Exception e) {
            // Catches only failures while the listener is being registered; errors inside the
            // callbacks happen later, outside this try.
            AppFunc.Log("", "Exception", e.getMessage(), "Ads + DataBase", "", database, "Splash");
            Log.i("TAG-cnx-M", " IOException " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void linksList() {
        try {
            database = FirebaseDatabase.getInstance().getReference().child("linksList");
            database.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Cleared first, so each remote update replaces the ten links.
                    linksList.clear();
                    // Children are read by fixed names, so exactly ten entries result, and any
                    // further children of the node are ignored.
                    linksList.add(dataSnapshot.child("link0").getValue().toString());
                    linksList.add(dataSnapshot.child("link1").getValue().toString());
                    linksList.add(dataSnapshot.child("link2").getValue().toString());
                    linksList.add(dataSnapshot.child("link3").getValue().toString());
                    linksList.add(dataSnapshot.child("link4").getValue().toString());
                    linksList.add(dataSnapshot.child("link5").getValue().toString());
                    linksList.add(dataSnapshot.child("link6").getValue().toString());
                    linksList.add(dataSnapshot.child("link7").getValue().toString());
                    linksList.add(dataSnapshot.child("link8").getValue().toString());
                    linksList.add(dataSnapshot.child("link9").getValue().toString());
                    option = dataSnapshot.child("option").getValue().toString();
                    AppFunc.Log("", "Info", "linksList : " + linksList.toString(), "linksList size : " + linksList.size(), "", database, "Splash");
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    AppFunc.Log("", "Error", " DatabaseError : " + databaseError.getMessage(), "onCancelled", "", database, "Splash");
                }
            });
        } catch (Exception e) {
            AppFunc.Log("", "Exception", e.getMessage(), "linksList + Base", "", database, "Splash");
            Log.i("TAG-cnx-M", " IOException " + e.getMessage());
            e.printStackTrace();
        }
    }
}
