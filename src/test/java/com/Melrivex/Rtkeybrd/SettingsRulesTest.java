/*
 * Robolectric tests for Settings_Act, ActiThemeActivtySt and AbThemesActivity with the
 * ThemeAdapter. They cover the network check, the dependence of auto-complete on prediction, and
 * native-ad handling while offline or when loads fail. Screens are built with the statically
 * imported helpers from SettingsThemesTest (start, net, idle, idleFor, def). Tests set the network
 * state or load failure first and then check each screen's ad fields and views.
 */
package com.Melrivex.Rtkeybrd;

import static android.net.NetworkCapabilities.*;
import static com.Melrivex.Rtkeybrd.SettingsThemesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import app.prefs.InputLanguagePrefs;
import app.prefs.SharedPrefs;
import app.themes.ui.ThemeAdapter;
import c.e.b.a.a.m;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    @Before
    public void freshSingletons() {
        // Static singletons persist between tests, so they are cleared before each test.
        SharedPrefs.instance.prefs = null;
        InputLanguagePrefs.instance = null;
    }

    @After
    public void loadsSucceed() {
        // Runs after each test and turns load failure off again, since
        // failedLoadsStopAndHideTheShimmer turns it on.
        m.setFailLoads(false);
    }

    /**
     * A hidden ad block means the shimmer is stopped and GONE, the native layout is GONE and the
     * placeholder has no children.
     */
    static void adHidden(Activity a) {
        ShimmerFrameLayout shimmer = a.findViewById(R.id.shimmerFrameLayout);
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.nativeAdLayout).getVisibility());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    @Test
    public void networkChecksCountOnlyWifiCellularEthernetBluetooth() {
        Settings_Act s = start(Settings_Act.class);
        ActiThemeActivtySt t = start(ActiThemeActivtySt.class);
        AbThemesActivity g = start(AbThemesActivity.class);
        ThemeAdapter list = (ThemeAdapter) t.bgRecyclerView.getAdapter();
        // -1 is a sentinel that clears the active network instead of setting a transport.
        for (int tr : new int[]{TRANSPORT_WIFI, TRANSPORT_CELLULAR, TRANSPORT_ETHERNET, TRANSPORT_BLUETOOTH, TRANSPORT_VPN, -1}) {
            if (tr < 0) {
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            } else {
                net(tr);
            }
            // Wi-Fi, cellular, ethernet and Bluetooth count as online; VPN alone and no network do
            // not.
            boolean on = tr >= 0 && tr != TRANSPORT_VPN;
            assertEquals(on, s.isNetworkAvailable());
            assertEquals(on, t.isNetworkAvailable());
            assertEquals(on, g.adapter.isNetworkAvailable());
            // Clearing nativeAd first makes the check below reflect only this run of the adapter's
            // task.
            list.nativeAd = null;
            list.networkCheckTask.run();
            idle();
            assertEquals(on, list.nativeAd != null);
        }
    }

    @Test
    public void autoCompleteNeedsPrediction() {
        def().edit().putBoolean("prefPrediction", false).putBoolean("prefAutoComplate", true).commit();
        Settings_Act s = start(Settings_Act.class);
        // Prediction is off, so the switch is unchecked and the stored auto-complete value reads
        // false even though true was written.
        assertFalse(s.autoCompleteSwitch.isChecked() || def().getBoolean("prefAutoComplate", true));
        s.autoCompleteSwitch.performClick();
        // Clicking auto-complete while prediction is off changes nothing.
        assertFalse(s.autoCompleteSwitch.isChecked() || def().getBoolean("prefAutoComplate", true));

        s.predictionSwitch.performClick();
        s.autoCompleteSwitch.performClick();
        assertTrue(def().getBoolean("prefPrediction", false) && def().getBoolean("prefAutoComplate", false));
        // Turning prediction off again unchecks auto-complete and clears both stored values.
        s.predictionSwitch.performClick();
        assertFalse(s.autoCompleteSwitch.isChecked());
        assertFalse(def().getBoolean("prefPrediction", true) || def().getBoolean("prefAutoComplate", true));
    }

    @Test
    public void offlineAdBlocksHideAndRecheckEveryFiveSeconds() {
        net();
        // Screens destroyed while offline stop checking.
        Settings_Act s2 = Robolectric.buildActivity(Settings_Act.class).setup().pause().stop().destroy().get();
        ActiThemeActivtySt t2 = Robolectric.buildActivity(ActiThemeActivtySt.class).setup().pause().stop().destroy().get();
        AbThemesActivity g2 = Robolectric.buildActivity(AbThemesActivity.class).setup().pause().stop().destroy().get();
        Settings_Act s = start(Settings_Act.class);
        ActiThemeActivtySt t = start(ActiThemeActivtySt.class);
        AbThemesActivity g = start(AbThemesActivity.class);
        for (Activity a : new Activity[]{s, t, g}) adHidden(a);
        assertEquals(View.GONE, s.findViewById(R.id.relativeLayoutNativeShw).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.relativeLayoutNativeShw).getVisibility());

        // A network with Wi-Fi appears 7000 ms after the screens start. The ads are still missing
        // at 9900 ms and present at 10000 ms, the second five-second recheck.
        idleFor(7000);
        net(TRANSPORT_WIFI);
        idleFor(2900);
        assertTrue(s.loadedAd == null && t.nativeAd == null && g.adapter.nativeAd == null);
        idleFor(100);
        assertTrue(s.loadedAd != null && t.nativeAd != null && g.adapter.nativeAd != null);
        // Five seconds later the screens destroyed earlier still have no ad.
        idleFor(5000);
        assertTrue(s2.loadedAd == null && t2.nativeAd == null && g2.adapter.nativeAd == null);
    }

    @Test
    public void failedLoadsStopAndHideTheShimmer() {
        m.setFailLoads(true);
        Settings_Act s = start(Settings_Act.class);
        ActiThemeActivtySt t = start(ActiThemeActivtySt.class);
        AbThemesActivity g = start(AbThemesActivity.class);
        // A failed load stops and hides the shimmer the same way as being offline.
        for (Activity a : new Activity[]{s, t, g}) adHidden(a);
        assertEquals(View.GONE, t.findViewById(R.id.relativeLayoutNativeShw).getVisibility());
        assertTrue(s.loadedAd == null && t.nativeAd == null && g.adapter.nativeAd == null);

        ThemeAdapter list = (ThemeAdapter) t.bgRecyclerView.getAdapter();
        // Running the adapter's check again while loads still fail leaves nativeAd null.
        list.networkCheckTask.run();
        idle();
        assertNull(list.nativeAd);
    }
}
