package com.crystal.survey.demoapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the phone has a connected network, checked before every upload.
 */
public class ConnectionDetector {
    Context context;

    public ConnectionDetector(Context c){
        context = c;
    }

    /**
     * A network that is still connecting counts as not connected, and no active network gives
     * false.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
