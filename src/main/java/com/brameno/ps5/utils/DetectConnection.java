/*
 * Reports whether the device currently has a usable network connection.
 */
package com.brameno.ps5.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DetectConnection {
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager con_manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = con_manager.getActiveNetworkInfo();

        // Returns false when there is no active network (info is null) or when that network is not
        // both available and connected.
        return (info != null && info.isAvailable()
                && info.isConnected());
    }
}
