/*
 * Application that, on process start, initializes Audience Network ads and then passes the app
 * context and a no-op listener to m.j.
 */
package com.Melrivex.Rtkeybrd;

import android.app.Application;

import app.keyboard.ads.NoOpAdListener;
import c.e.b.a.a.m;

import com.facebook.ads.AudienceNetworkAds;

public class App extends Application {
    public static final int INITIAL_VALUE = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        m.j(getApplicationContext(), NoOpAdListener.INSTANCE);
    }
}
