/*
 * Runs the keyboard settings screen: five switches backed by the default SharedPreferences,
 * buttons for themes, rating and sharing, and a native ad slot. onCreate binds the views,
 * registers this activity as click and checked-change listener, then loads the saved values into
 * the switches. Each row click goes from onClick to setChecked to onCheckedChanged, which commits
 * the matching key. Prediction and autocompletion are coupled so that autocompletion is kept off
 * while prediction is off. onResume posts adCheckTask, which requests a native ad when online with
 * none held and reposts itself every refreshDelay while offline; onDestroy cancels it and drops
 * the held ad.
 */
package com.Melrivex.Rtkeybrd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import app.util.Util;
import b.b.c.j;

import app.keyboard.ads.SettingsAdListener;
import app.keyboard.ads.SettingsNativeAdListener;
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

public class Settings_Act extends j implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Offline retry interval for adCheckTask in milliseconds, held as an Object boxing 5000 and
     * unboxed through Number when posted.
     */
    public static final Object refreshDelay = 5000;
    public LinearLayout keyPreviewLayout;
    public LinearLayout vibrateLayout;
    public LinearLayout predictionLayout;
    public LinearLayout languageLayout;
    public LinearLayout soundLayout;
    public LinearLayout autoCompleteLayout;
    public SwitchCompat keyPreviewSwitch;
    public SwitchCompat vibrateSwitch;
    public SwitchCompat predictionSwitch;
    public SwitchCompat soundSwitch;
    public SwitchCompat autoCompleteSwitch;

    /**
     * Shared by the cases of onCheckedChanged: each case stores a fresh editor here, and the
     * single commit at the end of that method writes whatever was staged.
     */
    public SharedPreferences.Editor editor;

    public ImageView backButton;

    public SharedPreferences prefs;

    public CardView themesCard;
    public CardView rateCard;
    public CardView shareCard;
    public NativeAdView nativeAdView;




    /**
     * Null means no native ad is held, which makes adCheckTask request one and onResume show the
     * shimmer placeholder instead of the ad layout.
     */
    public c.e.b.a.a.a0.b_2 loadedAd;
    public RelativeLayout nativeAdLayout;
    public ShimmerFrameLayout shimmerLayout;
    public final Handler handler = new Handler();
    /**
     * Posted once per onResume; it only repeats itself while offline. Online it either sends one
     * native ad request (none held) or shows the ad layout, and does not post itself again.
     */
    public final Runnable adCheckTask = new Runnable() {
        @Override
        public void run() {
            if (isNetworkAvailable()) {
                if (loadedAd == null) {
                    String nativeId = getString(R.string.sheyte_native_ad);
                    // builds the native ad loader and requests an ad
                    m.f(Settings_Act.this, "context cannot be null");
                    br loaderClient = dr.a.c;
                    r50 adapterCreator = Util.newAdOptions(loaderClient);
                    ur loaderBuilder = (ur) new wq(loaderClient, Settings_Act.this, nativeId, adapterCreator)
                            .d(Settings_Act.this, false);
                    SettingsNativeAdListener nativeAdListener = new SettingsNativeAdListener(Settings_Act.this);
                    try {
                        // A failure to attach a listener is logged and the build carries on, so
                        // the loader can end up without that callback.
                        loaderBuilder.P0(new x80(nativeAdListener));
                    } catch (RemoteException e) {
                        b.u.a_2.C1("Failed to add google native ad listener", e);
                    }
                    SettingsAdListener adListener = new SettingsAdListener(Settings_Act.this);
                    try {
                        loaderBuilder.Y0(new up(adListener));
                    } catch (RemoteException e) {
                        b.u.a_2.C1("Failed to set AdListener.", e);
                    }
                    d_2 adLoader;
                    try {
                        // If building fails remotely, a fallback loader is made around an error
                        // object, so the request step below still has a non-null adLoader.
                        adLoader = new d_2(Settings_Act.this, loaderBuilder.b(), cq.a);
                    } catch (RemoteException e) {
                        cu failedLoader = Util.logAndCreateAdError("Failed to build AdLoader.", e);
                        adLoader = new d_2(Settings_Act.this, new bu(failedLoader), cq.a);
                    }

                    if (!adLoader.a()) {
                        nt requestBuilder = new nt();
                        ot request = Util.registerAndCreate(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                        try {
                            // A remote failure while loading is logged and swallowed; this branch
                            // schedules no retry, so the next attempt waits for the next onResume.
                            adLoader.c_4.Z(adLoader.a.a(adLoader.b_4, request));
                        } catch (RemoteException e) {
                            b.u.a_2.v1("Failed to load ad.", e);
                        }
                    }
                } else {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // Removing before posting keeps at most one pending copy, so offline checks never
                // stack up; offline for 12 s after resume gives checks at 0, 5 and 10 s.
                handler.removeCallbacks(adCheckTask);
                try {
                    handler.postDelayed(adCheckTask, ((Number) refreshDelay).longValue());
                } catch (Exception ex) {

                }
            }
        }
    };
    public RelativeLayout nativeAdContainer;

    /**
     * Row clicks only flip the paired switch; the resulting onCheckedChanged call does the saving,
     * so clicking a row and tapping its switch persist the same way.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_key_preview_:
                keyPreviewSwitch.setChecked(!keyPreviewSwitch.isChecked());
                break;
            case R.id.layout_vibrate:
                vibrateSwitch.setChecked(!vibrateSwitch.isChecked());
                break;
            case R.id.layout_prediction:
                // With both on, turning prediction off first makes onCheckedChanged force
                // autocompletion off; the next flip turns it on again, which onCheckedChanged
                // forces back off because prediction is now unchecked, so both end off.
                if (autoCompleteSwitch.isChecked()) {
                    predictionSwitch.setChecked(!predictionSwitch.isChecked());
                    autoCompleteSwitch.setChecked(!autoCompleteSwitch.isChecked());
                } else {
                    // Only prediction changes here; turning prediction back on does not restore
                    // autocompletion.
                    predictionSwitch.setChecked(!predictionSwitch.isChecked());
                }
                break;
            case R.id.layout_sound_frt:
                soundSwitch.setChecked(!soundSwitch.isChecked());
                break;
            case R.id.btnThemes:
                startActivity(new Intent(this, ActiThemeActivtySt.class));
                break;
            case R.id.rateaPpp:
                // Opens the app's store listing through an ACTION_VIEW intent handled by whichever
                // app resolves the URL.
                final Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.persian.farsikeyboardesy.language.keyboardelegnce");
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(marketIntent);
                break;
            case R.id.autocompletion_layout:
                // Autocompletion can only be switched while prediction is on; otherwise the switch
                // is left as is and the autocompletion_erro message is shown as a short toast.
                if (predictionSwitch.isChecked()) {
                    autoCompleteSwitch.setChecked(!autoCompleteSwitch.isChecked());
                } else {
                    Toast.makeText(this, R.string.autocompletion_erro, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.shareaPpp:
                // The send intent goes through a chooser so the user picks the target; any
                // exception is caught and the share then does nothing.
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, "");
                    share.putExtra(Intent.EXTRA_TEXT, "\n" + "Let me recommend you this application, Its Amazing :" + "\n\n" + "https://play.google.com/store/apps/details?id=" + "com.persian.farsikeyboardesy.language.keyboardelegnce" + "\n\n");
                    startActivity(Intent.createChooser(share, "Share this App"));
                } catch (Exception e) {
                    e.toString();
                }
                break;
            case R.id.btn_back:
                // Routes to onBackPressed, which finishes this activity.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the window and its decor
        // are created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_settings_);
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);



        // The ad views are looked up first because the network check below needs them: offline
        // hides placeholder, ad layout and container, online shows the placeholder.
        LinearLayout mainLayout = findViewById(R.id.mlinearLayout);
        nativeAdLayout = mainLayout.findViewById(R.id.nativeAdLayout);
        nativeAdContainer = findViewById(R.id.relativeLayoutNativeShw);
        shimmerLayout = mainLayout.findViewById(R.id.shimmerFrameLayout);





        if (isNetworkAvailable() == true) {
            shimmerLayout.c();
            shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            shimmerLayout.d();
            shimmerLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.GONE);
        }


        themesCard = findViewById(R.id.btnThemes);
        rateCard = findViewById(R.id.rateaPpp);
        shareCard = findViewById(R.id.shareaPpp);



        keyPreviewLayout = findViewById(R.id.layout_key_preview_);
        vibrateLayout = findViewById(R.id.layout_vibrate);
        predictionLayout = findViewById(R.id.layout_prediction);
        languageLayout = findViewById(R.id.btn_language);
        soundLayout = findViewById(R.id.layout_sound_frt);
        autoCompleteLayout = findViewById(R.id.autocompletion_layout);
        backButton = findViewById(R.id.btn_back);

        keyPreviewSwitch = findViewById(R.id.key_preview_checkbox);
        vibrateSwitch = findViewById(R.id.vibrate_checkbox);
        predictionSwitch = findViewById(R.id.prediction_checkbox);
        soundSwitch = findViewById(R.id.sound_checkbox);
        autoCompleteSwitch = findViewById(R.id.autocompletion_checkbox);

        // Listeners are registered before the saved values are loaded, so each setChecked below
        // that changes a switch's state calls onCheckedChanged and writes the value straight back.
        keyPreviewLayout.setOnClickListener(this);
        vibrateLayout.setOnClickListener(this);
        predictionLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        themesCard.setOnClickListener(this);
        soundLayout.setOnClickListener(this);
        autoCompleteLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        keyPreviewSwitch.setOnCheckedChangeListener(this);
        vibrateSwitch.setOnCheckedChangeListener(this);
        predictionSwitch.setOnCheckedChangeListener(this);
        soundSwitch.setOnCheckedChangeListener(this);
        autoCompleteSwitch.setOnCheckedChangeListener(this);
        shareCard.setOnClickListener(this);
        rateCard.setOnClickListener(this);

        // Defaults used when a key is missing: vibrate off, key preview on, prediction on, sound
        // on, autocompletion off.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        vibrateSwitch.setChecked(prefs.getBoolean("prefVibrate", false));
        keyPreviewSwitch.setChecked(prefs.getBoolean("prefKeyPreview", true));
        predictionSwitch.setChecked(prefs.getBoolean("prefPrediction", true));
        soundSwitch.setChecked(prefs.getBoolean("prefSound", true));
        // Autocompletion is loaded after prediction, so with prediction stored false, a
        // setChecked(true) that changes this switch is turned back off by onCheckedChanged and
        // saved as false.
        autoCompleteSwitch.setChecked(prefs.getBoolean("prefAutoComplate", false));



    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending adCheckTask so it cannot run after destruction, then passes the held
        // ad through its a() call and clears the reference.
        handler.removeCallbacks(adCheckTask);
        if (loadedAd != null) {
            loadedAd.a();
            loadedAd = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();






        // Refreshes the ad area on every return: offline hides it all; online shows the
        // placeholder until an ad is held, then the ad layout.
        if (isNetworkAvailable() == false) {
            shimmerLayout.d();
            shimmerLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.GONE);
        } else {
            if (loadedAd == null) {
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



    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean vibrate = sharedPreferences.getBoolean("prefVibrate", true);
    }

    /**
     * True only for an active network whose capabilities list Wi-Fi, cellular, Ethernet or
     * Bluetooth transport on API 23 and up, or for a connected active NetworkInfo below that.
     * Internet access is not validated, so a Wi-Fi link without internet still counts.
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

        // Reached only on API 23 and up when there is no active network.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so both the system back and the back icon close
        // the screen.
        finish();


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves one switch change under its key; default returns before the shared commit, so a
        // view with no case never commits a leftover editor.
        switch (buttonView.getId()) {
            case R.id.key_preview_checkbox:
                editor = prefs.edit();
                editor.putBoolean("prefKeyPreview", isChecked);
                break;
            case R.id.vibrate_checkbox:
                editor = prefs.edit();
                editor.putBoolean("prefVibrate", isChecked);
                break;
            case R.id.prediction_checkbox:
                // With autocompletion on, the new prediction value is committed first, then
                // autocompletion is switched off, which re-enters this method for that switch
                // before the final false is staged and committed below.
                if (!autoCompleteSwitch.isChecked()) {
                    editor = prefs.edit();
                    editor.putBoolean("prefPrediction", isChecked);
                } else {
                    editor = prefs.edit();
                    editor.putBoolean("prefPrediction", isChecked);
                    editor.commit();
                    autoCompleteSwitch.setChecked(false);
                    editor = prefs.edit();
                    editor.putBoolean("prefAutoComplate", false);
                }
                break;
            case R.id.sound_checkbox:
                editor = prefs.edit();
                editor.putBoolean("prefSound", isChecked);
                break;
            case R.id.autocompletion_checkbox:
                // Keeps autocompletion on only while prediction is on: with prediction off, the
                // switch is forced back off and false is saved, whatever isChecked was.
                if (!predictionSwitch.isChecked()) {
                    autoCompleteSwitch.setChecked(false);
                    editor = prefs.edit();
                    editor.putBoolean("prefAutoComplate", false);
                } else {
                    editor = prefs.edit();
                    editor.putBoolean("prefAutoComplate", isChecked);
                }
                break;
            default:
                return;
        }
        // commit writes synchronously, so the value is stored before the setChecked call that
        // caused it returns to onClick.
        editor.commit();
    }
}
