// Stand-in for Google Mobile Ads (not served here): no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
        // Only logs; the library starts the ads SDK here.
        Log.d("MobileAds", "initialize " + applicationId);
    }
}
