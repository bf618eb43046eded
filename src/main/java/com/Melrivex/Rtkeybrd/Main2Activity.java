/*
 * Hosts the keyboard app's home screen, routing taps on its menu rows to the settings, themes and
 * test screens, the system input-method settings, a privacy page and the store listing. It also
 * manages two ads. onResume posts adLoadTask on the shared handler, the task polls until the
 * device is online, and onDestroy removes it. loadInterstitialAd fills the interstitialAd field
 * asynchronously. onClick consults that field before opening the settings or themes screen and
 * asks for a fresh one afterwards. Every visibility change in the ad area depends on
 * isNetworkConnected and on whether nativeAd is set.
 */
package com.Melrivex.Rtkeybrd;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.keyboard.ads.MainAdListener;
import app.keyboard.ads.MainNativeAdListener;

import app.util.Util;
import b.b.c.j;

import c.e.b.a.a.d_2;
import c.e.b.a.a.k;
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

public class Main2Activity extends j implements View.OnClickListener {
    /**
     * Boxed as an Object holding an Integer, so adLoadTask casts it to Number and calls
     * longValue() to get the 5000 ms poll interval.
     */
    public static final Object retryDelay = 5000;
    public final Handler handler = new Handler();
    public LinearLayout privacyBtnLayout, rateBtnLayout, disableBtnLayout, themesBtnLayout, settingsBtnLayout, testBtnLayout;
    public RelativeLayout nativeAdHolder, nativeAdContainer;
    public ShimmerFrameLayout shimmerLayout;
    public NativeAdView nativeAdView;
    /**
     * Checked by adLoadTask and onResume to decide between showing the ad container and requesting
     * an ad, and released in onDestroy.
     */
    public c.e.b.a.a.a0.b_2 nativeAd;
    /**
     * Set only by the callbacks in loadInterstitialAd and cleared by the onClick callbacks; while
     * it is null, the settings and themes rows navigate without it.
     */
    public c.e.b.a.a.y.a_2 interstitialAd;
    /**
     * Native ad task, posted on handler. While offline it reposts itself every retryDelay ms, so
     * it keeps polling until a connection appears or the screen is destroyed. Removing pending
     * callbacks first keeps at most one queued copy.
     */
    public final Runnable adLoadTask = new Runnable() {
        @Override
        public void run() {
            // When offline the task reschedules itself, so the shimmer and container stay as
            // onResume left them until a later run finds a connection.
            if (!isNetworkConnected()) {
                handler.removeCallbacks(adLoadTask);
                try {
                    handler.postDelayed(adLoadTask, ((Number) retryDelay).longValue());
                } catch (Exception ignored) {
                }
                return;
            }
            // A request is built only while no native ad is held; once one is held, each run just
            // makes the container visible.
            if (nativeAd == null) {
                String adUnitId = getString(R.string.sheyte_native_ad);
                m.f(Main2Activity.this, "context cannot be null");
                br clientFactory = dr.a.c;
                r50 adapterCreator = Util.newAdOptions(clientFactory);
                ur builder = (ur) new wq(clientFactory, Main2Activity.this, adUnitId, adapterCreator).d(Main2Activity.this, false);
                // Both listeners get this activity, so their callbacks can act on its views and
                // fields; a RemoteException while attaching either one is logged, and the build
                // continues without it.
                MainNativeAdListener nativeAdListener = new MainNativeAdListener(Main2Activity.this);
                try {
                    builder.P0(new x80(nativeAdListener));
                } catch (RemoteException e) {
                    b.u.a_2.C1("Failed to add google native ad listener", e);
                }
                MainAdListener adListener = new MainAdListener(Main2Activity.this);
                try {
                    builder.Y0(new up(adListener));
                } catch (RemoteException e) {
                    b.u.a_2.C1("Failed to set AdListener.", e);
                }
                d_2 adLoader;
                // If the loader can't be built, it is built around the placeholder from
                // Util.logAndCreateAdError instead, so adLoader is never null below.
                try {
                    adLoader = new d_2(Main2Activity.this, builder.b(), cq.a);
                } catch (RemoteException e) {
                    cu loaderStub = Util.logAndCreateAdError("Failed to build AdLoader.", e);
                    adLoader = new d_2(Main2Activity.this, new bu(loaderStub), cq.a);
                }
                if (!adLoader.a()) {
                    // The request object is handed to Util.registerAndCreate together with its own
                    // d field and a fixed string, and the resulting parcel is what the loader
                    // sends.
                    nt request = new nt();
                    ot requestParcel = Util.registerAndCreate(request.d, "B3EEABB8EE11C2BE770B684D95219ECB", request);
                    try {
                        adLoader.c_4.Z(adLoader.a.a(adLoader.b_4, requestParcel));
                    } catch (RemoteException e) {
                        b.u.a_2.v1("Failed to load ad.", e);
                    }
                }
            } else {
                nativeAdContainer.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Asynchronous: the field changes only when a callback below runs, so a tap made before then
     * still sees the previous value.
     */
    public final void loadInterstitialAd() {
        String adUnitId = getString(R.string.sheyte_ad_interstitial);
        c.e.b.a.a.e_2 adRequest = new c.e.b.a.a.e_2(new c.e.b.a.a.e_2.a_2());
        c.e.b.a.a.y.a_2.a(this, adUnitId, adRequest, new c.e.b.a.a.y.b_2() {
            @Override
            public void b(Object interstitialAdObj) {
                interstitialAd = (c.e.b.a.a.y.a_2) interstitialAdObj;
            }

            @Override
            public void a(k adError) {
                // A failed load leaves the field null, which makes onClick fall back to plain
                // navigation.
                interstitialAd = null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main2);
        disableBtnLayout = findViewById(R.id.disabBtn);
        themesBtnLayout = findViewById(R.id.btnThemes);
        settingsBtnLayout = findViewById(R.id.btnSetting);
        testBtnLayout = findViewById(R.id.testTxt);
        privacyBtnLayout = findViewById(R.id.privacyPcy);
        rateBtnLayout = findViewById(R.id.rateApp);
        disableBtnLayout.setOnClickListener(this);
        themesBtnLayout.setOnClickListener(this);
        settingsBtnLayout.setOnClickListener(this);
        testBtnLayout.setOnClickListener(this);
        privacyBtnLayout.setOnClickListener(this);
        rateBtnLayout.setOnClickListener(this);
        LinearLayout mainLayout = findViewById(R.id.mlinearLayout);
        nativeAdHolder = findViewById(R.id.relativeLayoutNativeShw);
        nativeAdContainer = mainLayout.findViewById(R.id.nativeAdLayout);
        shimmerLayout = mainLayout.findViewById(R.id.shimmerFrameLayout);
        // The initial ad area depends on connectivity. Online, the shimmer is shown while
        // adLoadTask (posted from onResume) requests the ad. Offline, the shimmer, container and
        // holder are all hidden.
        if (isNetworkConnected()) {
            shimmerLayout.c();
            shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            shimmerLayout.d();
            shimmerLayout.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.GONE);
            nativeAdHolder.setVisibility(View.GONE);
        }
        // Requested at creation so an interstitial may already be held by the first tap on
        // settings or themes.
        loadInterstitialAd();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        c.e.b.a.a.y.a_2 shownAd;
        c.e.b.a.a.j callback;
        // Cases that launch their own screen return early. Cases that leave intent set break to
        // the shared startActivity at the end, and unknown ids return without launching anything.
        switch (view.getId()) {
            case R.id.btnSetting:
                if (interstitialAd != null) {
                    interstitialAd.d(this);
                    shownAd = interstitialAd;
                    // The callback's a() and b() both open the settings screen and request a new
                    // interstitial, and b() also drops the current one. So navigation happens from
                    // the callback, not here, which is why this branch returns.
                    callback = new c.e.b.a.a.j() {
                        @Override
                        public void a() {
                            Intent intent1 = new Intent(Main2Activity.this, Settings_Act.class);
                            // The extra is keyed by the mainAct string resource and set to true,
                            // on this path and on the path without an ad.
                            intent1.putExtra(getResources().getString(R.string.mainAct), true);
                            startActivity(intent1);

                            loadInterstitialAd();
                        }

                        @Override
                        public void b(c.e.b.a.a.a_2 adError) {
                            Intent intent1 = new Intent(Main2Activity.this, Settings_Act.class);
                            intent1.putExtra(getResources().getString(R.string.mainAct), true);
                            startActivity(intent1);
                            // Cleared before reloading so a failed ad is not reused if the new
                            // load has not completed.
                            interstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void c() {
                            // Clears the field without navigating; only a() and b() open the next
                            // screen.
                            interstitialAd = null;
                        }
                    };
                    shownAd.b(callback);
                    return;
                }
                intent = new Intent(this, Settings_Act.class);
                intent.putExtra(getResources().getString(R.string.mainAct), true);
                break;
            case R.id.btnThemes:
                if (interstitialAd != null) {
                    interstitialAd.d(this);
                    shownAd = interstitialAd;
                    // Mirrors the settings branch: the callback opens the themes screen and
                    // reloads the interstitial instead of this method doing it directly.
                    callback = new c.e.b.a.a.j() {
                        @Override
                        public void a() {
                            startActivity(new Intent(Main2Activity.this, ActiThemeActivtySt.class));
                            loadInterstitialAd();
                        }

                        @Override
                        public void b(c.e.b.a.a.a_2 adError) {
                            startActivity(new Intent(Main2Activity.this, ActiThemeActivtySt.class));
                            interstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void c() {
                            interstitialAd = null;
                        }
                    };
                    shownAd.b(callback);
                    return;
                }
                startActivity(new Intent(this, ActiThemeActivtySt.class));
                return;
            case R.id.testTxt:
                intent = new Intent(this, TstActivityFdsw.class);
                break;
            case R.id.disabBtn:
                // Opens the system input-method settings with request code 0; no result handling
                // is defined in this class.
                startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                return;
            case R.id.privacyPcy:
                // Any exception while opening the browser, for example when no app can handle the
                // link, is swallowed and the tap does nothing.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site-info.example/home"));
                    this.startActivity(browserIntent);
                } catch (Exception e) {
                }
                return;
            case R.id.rateApp:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.persian.farsikeyboardesy.language.keyboardelegnce"));
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the queued task stops the offline polling loop from reposting itself after the
        // screen is gone.
        handler.removeCallbacks(adLoadTask);
        if (nativeAd != null) {
            nativeAd.a();
            nativeAd = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resyncs the ad area on every return to the screen, since connectivity may have changed
        // while it was in the background.
        if (!isNetworkConnected()) {
            shimmerLayout.d();
            shimmerLayout.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.GONE);
            nativeAdHolder.setVisibility(View.GONE);
        } else {
            if (nativeAd != null) {
                nativeAdContainer.setVisibility(View.VISIBLE);
            } else {
                shimmerLayout.c();
                shimmerLayout.setVisibility(View.VISIBLE);
            }
        }
        // Removing before posting keeps a single queued copy even across repeated resumes; delay 0
        // runs the task on the next handler turn.
        handler.removeCallbacks(adLoadTask);
        handler.postDelayed(adLoadTask, 0);
    }

    /**
     * On API 23 and later, a network counts only if its capabilities list Wi-Fi, cellular,
     * Ethernet or Bluetooth transport; any other transport, or no active network, returns false.
     * Older versions rely on NetworkInfo.isConnected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            return capabilities != null
                    && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        } else {
            NetworkInfo network = cm.getActiveNetworkInfo();
            return network != null && network.isConnected();
        }
    }
}
