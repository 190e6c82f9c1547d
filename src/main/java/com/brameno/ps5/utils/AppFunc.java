/*
 * Shared static helpers. Mutable public fields hold ad settings. Three methods return random
 * indices. Log writes a timestamped record to a Firebase Realtime Database node chosen by appNam.
 * The two language setters replace the default locale and the resource configuration. Because Log
 * formats its timestamp with the default locale, a record written after a language switch is
 * formatted under the new locale.
 */
package com.brameno.ps5.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.text.SimpleDateFormat;
import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.brameno.ps5.logapp.AdsEventLog;
import com.brameno.ps5.logapp.AdsLog;
import com.brameno.ps5.logapp.AuthLog;
import com.brameno.ps5.logapp.Logging;
import com.brameno.ps5.logapp.UserLog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppFunc {
    public static Boolean TestMode = false;
    public static String GameID = "4755811";
    /**
     * The fields declared here without an initializer start as null, and nothing in this class
     * assigns them.
     */
    public static String InterID = "Interstitial_Android", BannerID = "Banner_Android", banId, adsId, interId, rewId, showAds, showBan, showInter,showRew;

    /**
     * Returns 0, 1 or 2 with equal chance, since Math.random() lies in [0, 1) and the cast
     * truncates; getSmall works the same way.
     */
    public static  int getBig() {
        return (int) (Math.random() * 3);
    }
    public static  int getSmall() {
        return (int) (Math.random() * 3);
    }
    /**
     * Returns an index from 0 to nb-1, so nb = 5 gives 0 to 4, and nb = 0 always gives 0.
     */
    public static  int getUrl(int nb) {
        return (int) (Math.random() * nb);
    }
    /**
     * The passed reference is always overwritten, so callers cannot choose the target node; only
     * appNam (case-insensitive) picks it, and anything unmatched goes to "Logging".
     */
    public static void Log(String phuncNam, String page, String mess, String deviceInfo, String appNam, DatabaseReference reference, String comment){
        try{
            // The timestamp comes from the device clock, not the database server, and is formatted
            // in the default locale.
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String formattedDate = sdf.format(currentTime);
            if ("AdsLog".equalsIgnoreCase(appNam)) {
                reference = FirebaseDatabase.getInstance().getReference().child("AdsLog");
                AdsLog information = new AdsLog(phuncNam, formattedDate, page, mess, comment, deviceInfo);
                // push() creates a child under a newly generated unique key, so repeated calls add
                // entries instead of replacing one.
                reference.push().setValue(information);
            } else if ("AuthLog".equalsIgnoreCase(appNam)) {
                reference = FirebaseDatabase.getInstance().getReference().child("AuthLog");
                AuthLog information = new AuthLog(phuncNam, formattedDate, page, mess, comment, deviceInfo);
                reference.push().setValue(information);
            } else if ("AdsEventLog".equalsIgnoreCase(appNam)) {
                reference = FirebaseDatabase.getInstance().getReference().child("AdsEventLog");
                AdsEventLog information = new AdsEventLog(phuncNam, formattedDate, page, mess, comment, deviceInfo);
                reference.push().setValue(information);
            } else if ("UserLog".equalsIgnoreCase(appNam)) {
                reference = FirebaseDatabase.getInstance().getReference().child("UserLog");
                UserLog information = new UserLog(phuncNam, formattedDate, page, mess, comment, deviceInfo);
                reference.push().setValue(information);
            } else {
                reference = FirebaseDatabase.getInstance().getReference().child("Logging");
                Logging information = new Logging(phuncNam, formattedDate, page, mess, comment, deviceInfo);
                reference.push().setValue(information);
            }
        }catch (Exception ex){
            // Only exceptions thrown while the record is built or the write is started reach this
            // catch, because the result of setValue is not observed here.
            Log.e("TAG #### LOG", " Exception "  +  ex.getMessage());
        }
    }
    public static void setLanguageForApp(String languageCode, Context context) {
        Locale locale = new Locale(languageCode);
        // Locale.setDefault changes the default for the whole process, not only for this context.
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * Takes the same steps as setLanguageForApp, then applies the same configuration once more
     * through a local Resources reference.
     */
    public static void setLanguageForApp2(String languageCode, Context context) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

        Resources resources = context.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

}
