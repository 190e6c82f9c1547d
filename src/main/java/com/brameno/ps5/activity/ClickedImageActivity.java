package com.brameno.ps5.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DatabaseReference;
import com.brameno.ps5.R;
import com.brameno.ps5.Splash;
import com.brameno.ps5.adapter.EndlessPagerAdapter;
import com.brameno.ps5.adapter.ViewPagerAdapter;
import com.brameno.ps5.utils.AppFunc;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the bitmaps cached in Splash.imageMap, opened on the image that was tapped.
 */
public class ClickedImageActivity extends AppCompatActivity {
    private DatabaseReference database;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_clicked_item);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ViewPager viewPagerMain = findViewById(R.id.viewPagerMain);
        // Iteration order of a HashMap is not insertion order, so page order can differ from the
        // grid order.
        List<Bitmap> imagesList = new ArrayList<>(Splash.imageMap.values());
        AppFunc.Log("  ", "Info", "imagesList : " + imagesList.size(), "size", "UserLog", database, "ClickedImageActivity");
        ViewPagerAdapter adapter = new ViewPagerAdapter(this, imagesList);
        // Endless wrapping: the page position is taken modulo the list size.
        viewPagerMain.setAdapter(new EndlessPagerAdapter(adapter));
        viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Throws ArithmeticException if the map is empty, since imagesList.size() is then
                // zero.
                int myCurrentPosition = position % imagesList.size();
                Log.i("Current ViewPager View's Position", myCurrentPosition + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            String selectedImageUrl = intent.getStringExtra("selectedImageUrl");
            // keySet() and values() on the same unchanged map iterate in matching order, so a
            // key's index is also its bitmap's index.
            List<String> keys = new ArrayList<>(Splash.imageMap.keySet());
            // Trouver l'index de l'URL de l'image sélectionnée dans la liste des clés
            int index = keys.indexOf(selectedImageUrl);
            // indexOf returns -1 when the URL is not cached.
            viewPagerMain.setCurrentItem(index);
        }

        // Montrer (ou pas) des annonces
        adsProcess();
        loadInterstitial();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void adsProcess() {
        if ("oui".equalsIgnoreCase(AppFunc.showAds)) { // Mettez a jour les paramètres d'affichage des publicités.
            if ("oui".equalsIgnoreCase(AppFunc.showInter)) { // Selon la base de données
                // 14 s delay; the task is dropped if the activity is destroyed first.
                handler.postDelayed(() -> UnityAds.show(ClickedImageActivity.this, AppFunc.InterID), 14000);
            }
        }
    }

    private void loadInterstitial() {
        if ("oui".equalsIgnoreCase(AppFunc.showAds)) { // Mettez a jour les paramètres d'affichage des publicités.
            if ("oui".equalsIgnoreCase(AppFunc.showInter)) { // Selon la base de données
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
