/*
 * Runs the launch screen: it starts an interstitial ad load, animates a progress bar for 5 s,
 * reveals the start button and the privacy texts at 6 s, and keeps a native ad slot that works the
 * same way as on the settings screen. Tapping start shows the ad-loading layer when online and,
 * 500 ms later, runs SplashNavigationTask with this activity. onResume posts adCheckTask, which
 * requests a native ad when online with none held and reposts itself every refreshDelay while
 * offline; onDestroy cancels it and drops the held native ad. openHomeScreen opens HomeActivity
 * and closes this one.
 */
package com.Melrivex.Rtkeybrd;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.Util;
import b.b.c.j;

import app.keyboard.ads.SplashAdListener;
import app.keyboard.ads.SplashInterstitialLoadCallback;
import app.keyboard.ads.SplashNativeAdListener;
import app.keyboard.ads.SplashNavigationTask;
import app.keyboard.ads.SplashProgressListener;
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
import com.google.android.material.button.MaterialButton;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

public class SplashActivity_04 extends j implements View.OnClickListener {
    /**
     * Offline retry interval for adCheckTask in milliseconds, boxed as an Object and unboxed
     * through Number when posted.
     */
    public static final Object refreshDelay = 5000;
    public MaterialButton getStartedButton;
    public RelativeLayout nativeAdLayout;

    public RelativeLayout adContainer;
    /**
     * Null while no native ad is held; adCheckTask then requests one and onResume shows the
     * shimmer placeholder instead of the ad layout.
     */
    public c.e.b.a.a.a0.b_2 loadedNativeAd;
    public ProgressBar progressBar;
    public RelativeLayout adLoadingLayout;
    /**
     * Interstitial slot; the load started in onCreate reports to SplashInterstitialLoadCallback,
     * which receives this activity.
     */
    public c.e.b.a.a.y.a_2 interstitialAd;
    public TextView privacyText;
    public TextView privacyText2;
    public ShimmerFrameLayout shimmerLayout;




    public final Handler handler = new Handler();
    /**
     * Online with no native ad it builds a loader and sends one request without reposting; online
     * with an ad it only shows the layout; offline it reposts itself after refreshDelay.
     */
    public final Runnable adCheckTask = new Runnable() {
        @Override
        public void run() {
            if (isNetworkAvailable()) {
                if (loadedNativeAd == null  ) {
                    String nativeId = getString(R.string.sheyte_native_ad);
                    // builds the native ad loader and requests an ad
                    m.f(SplashActivity_04.this, "context cannot be null");
                    br loaderClient = dr.a.c;
                    r50 adapterCreator = Util.newAdOptions(loaderClient);
                    ur loaderBuilder = (ur) new wq(loaderClient, SplashActivity_04.this, nativeId, adapterCreator)
                            .d(SplashActivity_04.this, false);
                    SplashNativeAdListener nativeAdListener = new SplashNativeAdListener(SplashActivity_04.this);
                    try {
                        loaderBuilder.P0(new x80(nativeAdListener));
                    } catch (RemoteException e) {
                        b.u.a_2.C1("Failed to add google native ad listener", e);
                    }
                    SplashAdListener adListener = new SplashAdListener(SplashActivity_04.this);
                    try {
                        loaderBuilder.Y0(new up(adListener));
                    } catch (RemoteException e) {
                        b.u.a_2.C1("Failed to set AdListener.", e);
                    }
                    d_2 adLoader;
                    try {
                        // A remote failure here still yields a loader, built around an error
                        // object, so the request step below always has one to use.
                        adLoader = new d_2(SplashActivity_04.this, loaderBuilder.b(), cq.a);
                    } catch (RemoteException e) {
                        cu failedLoader = Util.logAndCreateAdError("Failed to build AdLoader.", e);
                        adLoader = new d_2(SplashActivity_04.this, new bu(failedLoader), cq.a);
                    }

                    if (!adLoader.a()) {
                        nt requestBuilder = new nt();
                        ot request = Util.registerAndCreate(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                        try {
                            adLoader.c_4.Z(adLoader.a.a(adLoader.b_4, request));
                        } catch (RemoteException e) {
                            b.u.a_2.v1("Failed to load ad.", e);
                        }
                    }
                } else {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // Removing before posting keeps at most one pending copy, so offline checks run
                // every 5 s instead of piling up.
                handler.removeCallbacks(adCheckTask);
                try {
                    handler.postDelayed(adCheckTask, ((Number) refreshDelay).longValue());
                } catch (Exception ex) {

                }
            }
        }
    };
    public NativeAdView nativeAdView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The navigation task is posted whether or not the network is up; offline, the loading
            // layer simply stays hidden during the 500 ms wait.
            case R.id.btn_get_started:
                // Проверяем доступ к интернету
                if (isNetworkAvailable()) {
                    adLoadingLayout.setVisibility(View.VISIBLE);
                }

                // Даем небольшую задержку для показа загрузки
                new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigationTask(this), 500);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);




        privacyText = findViewById(R.id.textPrivacy);
        privacyText2 = findViewById(R.id.textPrivacy1);
        // Makes links in the first privacy text clickable; privacyText2 gets no movement method.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        progressBar = findViewById(R.id.mProgressBar);
        getStartedButton = findViewById(R.id.btn_get_started);
        adContainer = findViewById(R.id.relativeLayoutNativeShw);

        LinearLayout mainLayout = findViewById(R.id.mlinearLayout);
         nativeAdLayout = mainLayout.findViewById(R.id.nativeAdLayout);
         shimmerLayout = mainLayout.findViewById(R.id.shimmerFrameLayout);
         adLoadingLayout = findViewById(R.id.relativeLayoutAdLoadingInt);



        // Online starts with the shimmer placeholder shown; offline hides placeholder, ad layout
        // and container.
        if (isNetworkAvailable() == true) {
            shimmerLayout.c();
            shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            shimmerLayout.d();
            shimmerLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }


        // The interstitial load starts in onCreate, well before the start button appears at 6 s;
        // its result goes to SplashInterstitialLoadCallback.
        String adUnitId = getString(R.string.sheyte_ad_interstitial);
        c.e.b.a.a.e_2 adRequest = new c.e.b.a.a.e_2(new c.e.b.a.a.e_2.a_2());

        c.e.b.a.a.y.a_2.a(
                this,
                adUnitId,
                adRequest,
                new SplashInterstitialLoadCallback(this)
        );



        // Настройка Progress Bar
        progressBar.setMax(5000);
        // Bar max and animated range are both 5000 over 5000 ms with a linear interpolator, so
        // each animated value matches the elapsed milliseconds, e.g. 2500 at 2.5 s; updates go to
        // SplashProgressListener.
        ValueAnimator animator = ValueAnimator.ofInt(0, 5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(5000);
        animator.addUpdateListener(new SplashProgressListener(this));
        animator.start();

        // Показываем нижние элементы через 6 секунд
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Revealed at 6000 ms, one second after the 5000 ms animation ends; the click
                // listener is set already, but the button can only be tapped once visible.
                getStartedButton.setVisibility(View.VISIBLE);

                privacyText.setVisibility(View.VISIBLE);
                privacyText2.setVisibility(View.VISIBLE);
            }
        }, 6000);

        // Установка обработчика нажатия
        getStartedButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending adCheckTask runs so none execute after destruction, then passes the
        // native ad through its a() call and clears the reference.
        handler.removeCallbacks(adCheckTask);
        if (loadedNativeAd != null) {
            loadedNativeAd.a();
            loadedNativeAd = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();






            // On each resume the ad area follows the network: offline hides it all; online shows
            // the placeholder until an ad is held, then the ad layout.
            if (isNetworkAvailable() == false) {
                shimmerLayout.d();
                shimmerLayout.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
            } else {
                if (loadedNativeAd == null) {
                    shimmerLayout.c();
                    shimmerLayout.setVisibility(View.VISIBLE);




                } else {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                }



            }

            // Cancel then post with no delay, so each resume leaves exactly one immediate check
            // pending.
            handler.removeCallbacks(adCheckTask);
            handler.postDelayed(adCheckTask, 0);


    }

    /**
     * True only for an active network with Wi-Fi, cellular, Ethernet or Bluetooth transport on API
     * 23 and up, or for a connected NetworkInfo below that; internet access itself is not
     * validated.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Use the new method for Android 6.0 (Marshmallow) and above
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                return (networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)));
            }
        } else {
            // Use the deprecated method for older versions (before Android 6.0)
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        }

        // Reached on API 23 and up when there is no active network.
        return false;
    }

    public void openHomeScreen() {
        Intent i = new Intent(SplashActivity_04.this, HomeActivity.class);
        startActivity(i);
        // Finishing takes the splash off the back stack, so back from the home screen does not
        // return here.
        finish();
    }
}
