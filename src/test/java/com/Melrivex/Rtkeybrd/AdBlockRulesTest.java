/*
 * Robolectric checks of the ad-block rules that the splash, home and menu screens share. They
 * cover which network transports count as online, and that a failed load stops and hides the
 * shimmer and places no ad. They also check that an offline screen hides the block and checks the
 * network again every 5 seconds, and that with no interstitial the next screen opens at once.
 * Network, keyboard and clock control come from AppScreensTest's static helpers.
 */
package com.Melrivex.Rtkeybrd;

import static android.net.NetworkCapabilities.*;
import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static com.Melrivex.Rtkeybrd.AppScreensTest.idle;
import static com.Melrivex.Rtkeybrd.AppScreensTest.net;
import static com.Melrivex.Rtkeybrd.AppScreensTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import c.e.b.a.a.m;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class AdBlockRulesTest {
    /**
     * The screens every shared rule runs against; Settings_Act is not among them.
     */
    static final List<Class<? extends Activity>> SCREENS =
            List.of(SplashActivity_04.class, HomeActivity.class, Main2Activity.class);

    /**
     * The load-failure switch and initialized flag on m are static, so they are put back after
     * each test or they would carry into the next.
     */
    @After
    public void reset() {
        m.setFailLoads(false);
        m.initialized = false;
    }

    /**
     * Another input method is made the default first, so HomeActivity stays up instead of handing
     * over to the menu; setup then runs the whole lifecycle and idle drains what it posted.
     */
    static Activity start(Class<? extends Activity> screen) {
        AppScreensTest.keyboard(false, AppScreensTest.OTHER_IME);
        Activity a = Robolectric.buildActivity(screen).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /**
     * Child count of the ad placeholder: 0 while no ad is bound, 1 after one is.
     */
    static int ads(Activity a) {
        return ((ViewGroup) a.findViewById(R.id.fl_adplaceholder)).getChildCount();
    }

    static void assertShimmerStoppedAndHidden(Activity a) {
        ShimmerFrameLayout shimmer = a.findViewById(R.id.shimmerFrameLayout);
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(GONE, shimmer.getVisibility());
    }

    @Test
    public void onlyWifiCellularEthernetAndBluetoothCountAsOnline() {
        SplashActivity_04 splash = (SplashActivity_04) start(SplashActivity_04.class);
        HomeActivity home = (HomeActivity) start(HomeActivity.class);
        Main2Activity menu = (Main2Activity) start(Main2Activity.class);
        // Splash and home expose isNetworkAvailable and the menu isNetworkConnected; all three
        // must agree for each network state.
        List<BooleanSupplier> checks = List.of(splash::isNetworkAvailable, home::isNetworkAvailable, menu::isNetworkConnected);
        for (int t : new int[] {TRANSPORT_WIFI, TRANSPORT_CELLULAR, TRANSPORT_ETHERNET, TRANSPORT_BLUETOOTH}) {
            net(t);
            checks.forEach(c -> assertTrue(c.getAsBoolean()));
        }
        for (int t : new int[] {TRANSPORT_VPN, TRANSPORT_WIFI_AWARE, TRANSPORT_LOWPAN, TRANSPORT_USB}) {
            net(t);
            checks.forEach(c -> assertFalse(c.getAsBoolean()));
        }
        // Capabilities with no transport count as offline, and so does an active network info of
        // null.
        net();
        checks.forEach(c -> assertFalse(c.getAsBoolean()));
        shadowOf(menu.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        checks.forEach(c -> assertFalse(c.getAsBoolean()));
    }

    @Test
    public void failedLoadStopsAndHidesTheShimmer() {
        m.setFailLoads(true);
        for (Class<? extends Activity> screen : SCREENS) {
            Activity a = start(screen);
            assertShimmerStoppedAndHidden(a);
            assertEquals(0, ads(a));
        }
    }

    @Test
    public void offlineHidesTheBlockAndChecksAgainEvery5s() {
        // No frames, so the clock moves only in idle(ms) and each check runs at resume.
        ShadowChoreographer.setPaused(true);
        AppScreensTest.keyboard(false, AppScreensTest.OTHER_IME);
        for (Class<? extends Activity> screen : SCREENS) {
            net();
            Activity a = Robolectric.buildActivity(screen).create().start().resume().get();
            // A screen destroyed while offline stops checking.
            ActivityController<? extends Activity> closed = Robolectric.buildActivity(screen).create().start().resume();
            // Runs the offline check that each screen posted at resume, before the second screen
            // is torn down.
            shadowOf(getMainLooper()).idle();
            closed.pause().stop().destroy();
            assertShimmerStoppedAndHidden(a);
            // Offline, the whole ad layout is hidden, not only the shimmer.
            assertEquals(GONE, a.findViewById(R.id.nativeAdLayout).getVisibility());
            net(TRANSPORT_WIFI);
            // 4990 ms after the first check the next one is not yet due, so there is no ad; 10 ms
            // more reaches 5000 ms, the check finds Wi-Fi and the ad is bound.
            idle(4990);
            assertEquals(0, ads(a));
            idle(10);
            assertEquals(1, ads(a));
            // Checked after the 5000 ms mark, so a check left scheduled by the destroyed screen
            // would already have placed an ad.
            assertEquals(0, ads(closed.get()));
        }
    }

    @Test
    public void withNoInterstitialTheNextScreenOpensAtOnce() {
        m.setFailLoads(true);
        Main2Activity menu = (Main2Activity) start(Main2Activity.class);
        // With loads failing, settings opens on the click itself, with no looper idle, and carries
        // mainAct set to true.
        menu.settingsBtnLayout.performClick();
        assertTrue(next(menu, Settings_Act.class).getBooleanExtra("mainAct", false));
        menu.themesBtnLayout.performClick();
        next(menu, ActiThemeActivtySt.class);

        net();
        SplashActivity_04 splash = (SplashActivity_04) start(SplashActivity_04.class);
        splash.getStartedButton.performClick();
        // Right after the click the loading layout is already hidden; home has been started by the
        // time 500 ms pass.
        assertEquals(GONE, splash.adLoadingLayout.getVisibility());
        idle(500);
        next(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
    }
}
