/*
 * Lists fourteen background drawables in a two-column grid and flags the tile whose index equals
 * the saved theme preference as selected, with a shimmer placeholder and a native ad area above
 * it. Ad work runs through one Runnable on the activity's handler, which onResume clears and posts
 * at once. It reschedules itself while offline, runs the ad loader sequence when online with no ad
 * held, and shows the ad container when one is held. isNetworkAvailable drives the visibility
 * choices in onCreate, onResume and the Runnable alike. onDestroy removes any pending post and
 * drops the held ad.
 */
package com.Melrivex.Rtkeybrd;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ads.AdFailedListener;
import app.keyboard.ads.NativeAdBinder;
import app.model.ThemeItem;
import app.prefs.SharedPrefs;
import app.themes.ui.ThemeAdapter;

import app.util.Util;
import b.b.c.j;

import c.e.b.a.a.d_2;
import c.e.b.a.a.m;
import c.e.b.a.e.a.br;
import c.e.b.a.e.a.bu;
import c.e.b.a.e.a.cq;
import c.e.b.a.e.a.cu;
import c.e.b.a.e.a.dr;
import c.e.b.a.e.a.nt;
import c.e.b.a.e.a.ot;
import c.e.b.a.e.a.r50;
import c.e.b.a.e.a.up;
import c.e.b.a.e.a.ur;
import c.e.b.a.e.a.wq;
import c.e.b.a.e.a.x80;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import java.util.ArrayList;

/**
 * Background picker with a native ad block. While offline, the ad attempt is reposted every
 * RETRY_DELAY milliseconds.
 */
public class ActiThemeActivtySt extends j {
    public static final Object RETRY_DELAY;
    /**
     * Static, so every instance shares it, and each onCreate overwrites it with the default
     * preferences.
     */
    public static SharedPreferences sharedPrefs;
    public c.e.b.a.a.a0.b_2 nativeAd;
    public RelativeLayout nativeAdContainer;
    public RelativeLayout nativeAdShowLayout;
    public NativeAdView nativeAdView;
    public ArrayList<ThemeItem> backgroundItems = new ArrayList<>();
    public RecyclerView bgRecyclerView;
    /**
     * A tile's position in this array is the number compared with selectedTheme, so the values
     * that can select a tile are 0 to 13.
     */
    public int[] backgroundIds = {R.drawable.back1, R.drawable.back2, R.drawable.back3, R.drawable.back4, R.drawable.back5, R.drawable.back6, R.drawable.back7, R.drawable.back8, R.drawable.back9, R.drawable.back10, R.drawable.back11, R.drawable.back12, R.drawable.back13, R.drawable.back14};
    public ImageView backArrow;
    public GridLayoutManager gridLayoutManager;
    /**
     * The no-argument constructor binds to the looper of the thread constructing the activity, so
     * posted Runnables run on the main thread.
     */
    public final Handler handler = new Handler();
    public SharedPreferences preferences;
    public ShimmerFrameLayout shimmerLayout;
    public int selectedTheme;
    public final Runnable adLoadRunnable = new Runnable() {
        @Override
        public void run() {
            if (!ActiThemeActivtySt.this.isNetworkAvailable()) {
                // Offline: schedule another attempt
                ActiThemeActivtySt.this.handler.removeCallbacks(ActiThemeActivtySt.this.adLoadRunnable);
                try {
                    // With RETRY_DELAY at 5000, the next check runs five seconds later. Any
                    // exception while posting is swallowed, which ends the chain until the next
                    // onResume.
                    ActiThemeActivtySt.this.handler.postDelayed(ActiThemeActivtySt.this.adLoadRunnable, ((Number) ActiThemeActivtySt.RETRY_DELAY).longValue());
                } catch (Exception unused) {
                }
            } else if (ActiThemeActivtySt.this.nativeAd == null) {
                ActiThemeActivtySt activity = ActiThemeActivtySt.this;
                String nativeId = activity.getString(R.string.sheyte_native_ad);
                m.f(activity, "context cannot be null");
                br clientFactory = dr.a.c;
                r50 adapterCreator = Util.newAdOptions(clientFactory);
                ur loaderBuilder = (ur) new wq(clientFactory, activity, nativeId, adapterCreator).d(activity, false);
                NativeAdBinder nativeAdBinder = new NativeAdBinder(activity);
                try {
                    // Each listener registration catches its own RemoteException and only logs it,
                    // so a failure here does not stop the later steps.
                    loaderBuilder.P0(new x80(nativeAdBinder));
                } catch (RemoteException e) {
                    b.u.a_2.C1("Failed to add google native ad listener", e);
                }
                AdFailedListener adFailedListener = new AdFailedListener(activity);
                try {
                    loaderBuilder.Y0(new up(adFailedListener));
                } catch (RemoteException e2) {
                    b.u.a_2.C1("Failed to set AdListener.", e2);
                }
                d_2 adLoader;
                try {
                    // The catch builds a fallback from Util.logAndCreateAdError, so adLoader is
                    // non-null on both paths before the check below.
                    adLoader = new d_2(activity, loaderBuilder.b(), cq.a);
                } catch (RemoteException e3) {
                    cu fallbackLoader = Util.logAndCreateAdError("Failed to build AdLoader.", e3);
                    adLoader = new d_2(activity, new bu(fallbackLoader), cq.a);
                }
                // This branch never reposts the Runnable, so after a load attempt, including one
                // whose RemoteException is only logged, the next run waits for the next onResume.
                if (!adLoader.a()) {
                    nt requestBuilder = new nt();
                    ot adRequest = Util.registerAndCreate(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                    try {
                        adLoader.c_4.Z(adLoader.a.a(adLoader.b_4, adRequest));
                    } catch (RemoteException e4) {
                        b.u.a_2.v1("Failed to load ad.", e4);
                    }
                }
            } else {
                // Online with an ad already held: only the container is made visible, with no new
                // load and no reschedule.
                ActiThemeActivtySt.this.nativeAdContainer.setVisibility(View.VISIBLE);
            }
        }
    };

    static {
        // Autoboxed to an Integer and read back through Number.longValue(), so the retry delay is
        // 5000 milliseconds.
        RETRY_DELAY = 5000;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dethemes_activity);
        LinearLayout linearLayout = findViewById(R.id.mlinearLayout);
        this.nativeAdContainer = linearLayout.findViewById(R.id.nativeAdLayout);
        this.nativeAdShowLayout = findViewById(R.id.relativeLayoutNativeShw);
        this.shimmerLayout = linearLayout.findViewById(R.id.shimmerFrameLayout);
        // The first network check picks the initial placeholder state. When offline, the shimmer
        // and both ad layouts stay hidden until onResume finds a connection.
        if (isNetworkAvailable()) {
            this.shimmerLayout.c();
            this.shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            this.shimmerLayout.d();
            this.shimmerLayout.setVisibility(View.GONE);
            this.nativeAdContainer.setVisibility(View.GONE);
            this.nativeAdShowLayout.setVisibility(View.GONE);
        }
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.preferences.getBoolean(getResources().getString(R.string.language_en), false);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.backArrow = findViewById(R.id.backArrw);
        this.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActiThemeActivtySt.this.finish();
            }
        });
        // Read through SharedPrefs with a default of 2, so with nothing stored the back3 tile at
        // index 2 starts selected. A value outside 0 to 13 leaves every tile unselected.
        this.selectedTheme = SharedPrefs.instance.getIntPref(getResources().getString(R.string.theme_pref), 2, getApplicationContext());
        int i = 0;
        // Builds one ThemeItem per drawable in array order, so list positions match backgroundIds
        // indices.
        while (true) {
            if (i >= this.backgroundIds.length) {
                break;
            }
            ThemeItem backgroundItem = new ThemeItem();
            backgroundItem.imageId = this.backgroundIds[i];
            if (i == this.selectedTheme) {
                backgroundItem.selected = true;
            } else {
                backgroundItem.selected = false;
            }
            this.backgroundItems.add(backgroundItem);
            i++;
        }
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Same key and default of 2 as selectedTheme above, but read from the default preferences.
        ThemeAdapter backgroundAdapter = new ThemeAdapter(getApplicationContext(), this.backgroundItems, this, this.preferences.getInt(getResources().getString(R.string.theme_pref), 2));
        // Below KITKAT bgRecyclerView is never looked up. The two later blocks use the same check,
        // so nothing calls through the null field on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.bgRecyclerView = findViewById(R.id.recyclerview_bg_list);
        }
        this.gridLayoutManager = new GridLayoutManager(this, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.bgRecyclerView.setLayoutManager(this.gridLayoutManager);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.bgRecyclerView.setAdapter(backgroundAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending post keeps the retry loop from running against a destroyed
        // activity.
        this.handler.removeCallbacks(this.adLoadRunnable);
        // The held ad goes through its a() call and the field is cleared, so the activity keeps no
        // reference to it afterwards.
        if (this.nativeAd != null) {
            this.nativeAd.a();
            this.nativeAd = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same three-way split as the Runnable: offline hides everything, online without an ad
        // shows the shimmer, online with an ad shows the container.
        if (!isNetworkAvailable()) {
            this.shimmerLayout.d();
            this.shimmerLayout.setVisibility(View.GONE);
            this.nativeAdContainer.setVisibility(View.GONE);
            this.nativeAdShowLayout.setVisibility(View.GONE);
        } else if (this.nativeAd == null) {
            this.shimmerLayout.c();
            this.shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            this.nativeAdContainer.setVisibility(View.VISIBLE);
        }
        // Clearing before posting with zero delay means each resume starts exactly one attempt on
        // the next pass of the main loop, instead of stacking copies across repeated resumes.
        this.handler.removeCallbacks(this.adLoadRunnable);
        this.handler.postDelayed(this.adLoadRunnable, 0);
    }

    /**
     * On API 23 and up, true needs an active network whose capabilities list one of the four
     * transports. No active network or null capabilities returns false. Older versions fall back
     * to NetworkInfo.isConnected().
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // A network with none of these transports, such as VPN only, counts as offline.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                    return true;
                }
            }
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
