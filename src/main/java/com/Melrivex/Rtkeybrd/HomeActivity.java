/*
 * Home screen that guides the user to enable this package's input method and then make it the
 * default, and that shows a native ad while the user does so. Once this package is the default
 * input method, it opens Main2Activity in a cleared task and finishes. That happens either right
 * in onCreate or later, when the broadcast receiver hears an input method change. The ad is loaded
 * by adLoadRunnable, which is posted on the shared handler from onResume and reposts itself every
 * five seconds while offline. The nativeAd field decides between showing the shimmer placeholder
 * and revealing the ad layout.
 */
package com.Melrivex.Rtkeybrd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import b.b.c.j;

import app.keyboard.ads.HomeAdFailedListener;
import app.keyboard.ads.HomeNativeAdBinder;
import app.util.Util;
import c.e.b.a.a.d_2;
import c.e.b.a.a.m;
import c.e.b.a.e.a.br;
import c.e.b.a.e.a.bu;
import c.e.b.a.e.a.cq;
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

import java.util.List;

/**
 * The view and ad fields are public, and the activity itself is passed to HomeNativeAdBinder and
 * HomeAdFailedListener. The cards pulse with buttonAnimation to mark the next step the user should
 * take.
 */
public class HomeActivity extends j implements View.OnClickListener {
    public RelativeLayout nativeAdLayout;
    public CardView enableKeyboardCard, selectKeyboardCard;
    public Animation buttonAnimation;


    /**
     * Built without a Looper argument, so it uses the thread that constructs the activity, the
     * main thread. Every run of adLoadRunnable therefore executes on the main thread and may touch
     * views.
     */
    public final Handler handler = new Handler();
    /**
     * Held as a boxed Long behind an Object type, and the load run casts it back. 5000L means an
     * offline run retries after five seconds.
     */
    public static final Object retryDelayMillis = 5000L;
    /**
     * A null value means no ad is held. onResume and the load run both check it to choose between
     * the shimmer and the ad layout, and onDestroy resets it to null.
     */
    public c.e.b.a.a.a0.b_2 nativeAd;
    public NativeAdView adView;
    public ShimmerFrameLayout shimmerLayout;
    public InputMethodChangeReceiver inputMethodChangeReceiver;
    /**
     * Each run takes one of three paths. When offline it reschedules itself after five seconds.
     * When online with no ad it builds a loader and sends one request. When online with an ad
     * already held it only reveals the layout.
     */
    public final Runnable adLoadRunnable = new Runnable() {
        @Override
        public final void run() {
            HomeActivity homeAct = HomeActivity.this;

            if(!homeAct.isNetworkAvailable()) {
                // Drop any pending run before scheduling the retry
                homeAct.handler.removeCallbacks(this);
                try {
                    // Try again later
                    homeAct.handler.postDelayed(this, ((Long) retryDelayMillis).longValue());
                } catch (Exception e) {
                }
            } else {
                if (HomeActivity.this.nativeAd == null) {
                    String adUnitId = homeAct.getString(R.string.sheyte_native_ad);
                    m.f(homeAct, "context cannot be null");
                    br config = dr.a.c;
                    r50 adOptions = Util.newAdOptions(config);
                    // The builder gets the ad unit id from resources and the options built by
                    // Util.newAdOptions.
                    ur builder = (ur)(new wq(config, homeAct, adUnitId, adOptions).d(homeAct, false));
                    HomeNativeAdBinder adBinder = new HomeNativeAdBinder(homeAct);
                    try {
                        // If registering the binder throws a RemoteException, the error is only
                        // logged and the load still goes on without the binder. The listener step
                        // below works the same way.
                        builder.P0(new x80(adBinder));
                    } catch (RemoteException e) {
                        b.u.a_2.C1("Failed to add google native ad listener", e);
                    }

                    HomeAdFailedListener listener = new HomeAdFailedListener(homeAct);
                    try {
                        builder.Y0(new up(listener));
                    } catch (RemoteException e) {
                        b.u.a_2.C1("Failed to set AdListener.", e);
                    }
                    // If building the loader fails, a fallback loader is built around the error
                    // from Util.logAndCreateAdError. This means adLoader is never null in the code
                    // that follows.
                    d_2 adLoader;
                    try {
                        adLoader = new d_2(homeAct, builder.b(), cq.a);
                    } catch (RemoteException e) {
                        adLoader = new d_2(homeAct, new bu(Util.logAndCreateAdError("Failed to build AdLoader.", e)), cq.a);
                    }
                    // The request is built and sent only when adLoader.a() returns false.
                    if (!adLoader.a())
                    {

                        nt requestBuilder = new nt();
                        ot
                                request = Util.registerAndCreate(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);

                        try {
                            // A failed load is logged and nothing reposts the run from here. The
                            // next attempt comes from the next onResume, or from whatever the
                            // failure listener does.
                            adLoader.c_4.Z(adLoader.a.a(adLoader.b_4, request));
                        } catch (RemoteException e) {
                            b.u.a_2.v1("Failed to load ad.", e);
                        }
                    }

                } else {
                    homeAct.nativeAdLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Clearing the field lets a later load run start fresh instead of reusing a released ad. The
     * input method receiver and any pending load run end with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(inputMethodChangeReceiver);
        handler.removeCallbacks(adLoadRunnable);
        if (nativeAd != null) {
            nativeAd.a();
            nativeAd = null;
        }
    }

    @Override
    public void onResume() {
        // The placeholder and the ad area follow the same visibility rules as in onCreate, so they
        // also hold when the screen comes back after losing or regaining the network.
        super.onResume();
        if(!isNetworkAvailable()) {
            shimmerLayout.d();
            shimmerLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
        } else {
            if(nativeAd == null) {
                shimmerLayout.c();
                shimmerLayout.setVisibility(View.VISIBLE);
            } else {
                nativeAdLayout.setVisibility(View.VISIBLE);
            }
        }
        // The pending copy is removed first, so repeated resumes leave at most one load run
        // queued. The zero delay still defers it until after onResume returns.
        handler.removeCallbacks(adLoadRunnable);
        handler.postDelayed(adLoadRunnable, 0);
    }

    /**
     * Returns false when there is no active network or no capabilities for it. On API 23 and
     * above, an active network counts only if it has a Wi-Fi, cellular, Ethernet or Bluetooth
     * transport. Older versions rely on NetworkInfo.isConnected.
     */
    public boolean isNetworkAvailable() {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network ntw = connectivityManager.getActiveNetwork();
                if (ntw != null) {
                    NetworkCapabilities cap = connectivityManager.getNetworkCapabilities(ntw);
                    if (cap != null) {
                        if ((cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) ||
                            (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) ||
                            (cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) ||
                            (cap.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                            connected = true;
                        }
                    }
                }
            } else {
                NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                if (netInfo != null) {
                    connected = netInfo.isConnected();
                }
            }
            return connected;

    }
    /**
     * True when any enabled input method id contains this package name. An empty list gives false.
     * Every id is logged, and the loop keeps going after a match without changing the result.
     */
    public boolean isKeyboardEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledMethods = imm.getEnabledInputMethodList();
        boolean isEnable = false;

        int i = 0;
        for( int size = enabledMethods.size(); i < size; i++ )
        {
            InputMethodInfo  inputInfo = enabledMethods.get(i);
            Log.d("INPUT ID", String.valueOf(inputInfo.getId()));
            if(inputInfo.getId().contains(getPackageName()))
            {
                isEnable = true;
            }
        }
        return isEnable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m.j(this, new c.e.b.a.a.w.c_2() {
            @Override
            public void a(c.e.b.a.a.w.b_2 initializationStatus){

            }
        });
        // Registered before the redirect check, because onDestroy always unregisters it.
        inputMethodChangeReceiver = new InputMethodChangeReceiver();
        registerReceiver(inputMethodChangeReceiver, new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED));
        // The user is redirected only when the keyboard is both enabled and the default. The
        // return skips setContentView, so none of the view fields get bound on that path.
        if(isKeyboardEnabled()) {
            String defaultInput = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            if (defaultInput.contains(this.getPackageName())) {
                Intent mainIntent = new Intent(this, Main2Activity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_dash_brd);

        LinearLayout mlinearLayout = findViewById(R.id.mlinearLayout);
        nativeAdLayout = mlinearLayout.findViewById(R.id.nativeAdLayout);
        shimmerLayout = mlinearLayout.findViewById(R.id.shimmerFrameLayout);
        // With no network, the placeholder and the ad area both start hidden. With a network and
        // no ad yet, the shimmer shows until the load run reveals the ad.
        if(!isNetworkAvailable()) {
            shimmerLayout.d();
            shimmerLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
        } else {
            if(nativeAd == null) {
                shimmerLayout.c();
                shimmerLayout.setVisibility(View.VISIBLE);
            } else {
                nativeAd = null;
            }
        }

        enableKeyboardCard = findViewById(R.id.disAbleKeyboard);
        selectKeyboardCard = findViewById(R.id.keyboardFonts);

        enableKeyboardCard.setOnClickListener(this);
        selectKeyboardCard.setOnClickListener(this);

        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);

        // Highlights the next step. If the keyboard is not yet enabled, the enable card pulses in
        // the primary colour. Otherwise the select card pulses and the enable card is dimmed.
        if(!isKeyboardEnabled()){
            enableKeyboardCard.startAnimation(buttonAnimation);
            enableKeyboardCard.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            selectKeyboardCard.setCardBackgroundColor(getResources().getColor(R.color.keyPreviewColor));
            selectKeyboardCard.clearAnimation();

        }else{
            selectKeyboardCard.startAnimation(buttonAnimation);
            selectKeyboardCard.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            enableKeyboardCard.setCardBackgroundColor(getResources().getColor(R.color.keyPreviewColor));
            enableKeyboardCard.clearAnimation();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called on return from the settings screen that onClick opened with request code 0. The
        // request and result codes are ignored, and the cards are recoloured from the current
        // enabled state.
        if(!isKeyboardEnabled()){
            enableKeyboardCard.startAnimation(buttonAnimation);
            enableKeyboardCard.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            selectKeyboardCard.setCardBackgroundColor(getResources().getColor(R.color.keyPreviewColor));
            selectKeyboardCard.clearAnimation();

        }else{
            selectKeyboardCard.startAnimation(buttonAnimation);
            selectKeyboardCard.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            enableKeyboardCard.clearAnimation();
            enableKeyboardCard.setCardBackgroundColor(getResources().getColor(R.color.keyPreviewColor));

        }
    }

    @Override
    public void onClick(View v) {
        // Settings opens for a result so that onActivityResult can refresh the cards afterwards.
        // The system picker is only offered once this keyboard is enabled, and a toast explains
        // why when it is not.
        switch (v.getId()) {
            case R.id.disAbleKeyboard:
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                startActivityForResult(intent,0);
                break;
            case R.id.keyboardFonts:
                if(isKeyboardEnabled()){
                    InputMethodManager inputMethodmanager =
                            (InputMethodManager)getApplicationContext().
                                    getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodmanager.showInputMethodPicker();

                }else{
                    Toast.makeText(this, "Please enable keyboard first.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Reacts to input method changes until the activity is destroyed. Once this package becomes
     * the default, it opens Main2Activity in a cleared task and finishes.
     */
    public class InputMethodChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in onCreate only matches ACTION_INPUT_METHOD_CHANGED, so this
            // check always passes for broadcasts received through that registration.
            String action = intent.getAction();

            if (action.equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {

                String defaultInput = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.DEFAULT_INPUT_METHOD);

                if(defaultInput.contains(getPackageName())){
                    Intent mainIntent = new Intent(HomeActivity.this, Main2Activity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                    // Finishing leads to onDestroy, which unregisters this receiver and stops the
                    // pending ad load run.
                    finish();
                }
            }
        }
    }
}
