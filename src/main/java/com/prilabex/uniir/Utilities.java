/*
 * Debug logging under one tag, and a network check that is true only when a fixed host name
 * resolves to a non-empty address; any exception, such as an unknown host, is logged and gives
 * false.
 */
package com.prilabex.uniir;

import java.net.InetAddress;

public class Utilities {

    private static final String TAG = "UniIR";

    public static void Log(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    // Blocking name look-up: MainActivity lets the main thread do network work for it.
    public static boolean isInternetAvailable() {
        try {
            return !InetAddress.getByName("google.com").getHostAddress().isEmpty();
        } catch (Exception ex) {
            Log("No internet: " + ex);
            return false;
        }
    }
}
