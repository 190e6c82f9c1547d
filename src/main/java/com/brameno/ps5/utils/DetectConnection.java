package com.brameno.ps5.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class DetectConnection {
    /**
     * Returns false when there is no active network, or it is not both available and connected.
     */
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager con_manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        return (con_manager.getActiveNetworkInfo() != null && con_manager.getActiveNetworkInfo().isAvailable()
                && con_manager.getActiveNetworkInfo().isConnected());
    }
}
