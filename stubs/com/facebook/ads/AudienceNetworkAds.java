// Stand-in for the ad service's SDK (not rebuilt here): there is nothing to initialize.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the SDK.
     */
    public static void initialize(Context context) {
    }
}
