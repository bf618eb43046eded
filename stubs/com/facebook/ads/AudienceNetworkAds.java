package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's AudienceNetworkAds: initialising only records that it
 * happened.
 */
public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
