/*
 * Robolectric tests of the app's screens. They cover the application starting both ad services,
 * the splash timing and Get Started flow, and home's enable and select keyboard cards with its
 * hand-over to the menu. They also cover the menu rows and the native ad block that splash, home
 * and menu each show. The static helpers are shared with AdBlockRulesTest: net and keyboard set
 * the network and input-method state the screens read, and idle moves the main looper's clock.
 * next checks which screen was started, and assertAdBlock walks an ad block through its whole
 * lifecycle.
 */
package com.Melrivex.Rtkeybrd;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.e.b.a.a.m;
import c.e.b.a.e.a.v80;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    /**
     * An input method id that is not this app's keyboard; set as the default, it keeps
     * HomeActivity from handing over to the menu.
     */
    static final String OTHER_IME = "com.example.ime/.OtherIme";

    /** Records the input-method picker, which Robolectric's InputMethodManager does not. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static and not cleared after each test, so a test that reads it sets it to false first.
         */
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    /**
     * m's initialized flag is static; clearing it means a later test sees only what its own
     * application start sets.
     */
    @After
    public void reset() {
        m.initialized = false;
    }

    /**
     * Each call builds fresh capabilities holding only the given transports and puts them on the
     * current active network. So net(TRANSPORT_WIFI) means Wi-Fi only, and net() means no
     * transport at all.
     */
    static void net(int... transports) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        for (int t : transports) {
            shadowOf(caps).addTransportType(t);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * When enabled is true, this app's MainSftKeybrd is the only enabled input method; otherwise
     * none is. defaultIme is written as the system's default input method id, which for this app's
     * keyboard takes package/class form.
     */
    static void keyboard(boolean enabled, String defaultIme) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(enabled
                ? List.of(new InputMethodInfo(app.getPackageName(), MainSftKeybrd.class.getName(), "K", null))
                : List.of());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, defaultIme);
    }

    /**
     * Advances the main looper's clock by ms, running every task that falls due on the way.
     */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Takes the next started activity from the record and checks its class; when nothing was
     * started the intent is null and the test fails here. The intent is returned for checks on its
     * extras.
     */
    static Intent next(Activity a, Class<?> screen) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * on must show colorPrimary with an animation set, and off keyPreviewColor with none; both
     * backgrounds must be plain ColorDrawables.
     */
    static void assertHighlighted(HomeActivity home, View on, View off) {
        assertEquals(home.getColor(R.color.colorPrimary), ((ColorDrawable) on.getBackground()).getColor());
        assertNotNull(on.getAnimation());
        assertEquals(home.getColor(R.color.keyPreviewColor), ((ColorDrawable) off.getBackground()).getColor());
        assertNull(off.getAnimation());
    }

    static void assertAdBlock(Class<? extends Activity> screen) {
        // After create() alone, the shimmer is already running and visible and the placeholder is
        // empty.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).create();
        Activity a = c.get();
        ShimmerFrameLayout shimmer = a.findViewById(R.id.shimmerFrameLayout);
        FrameLayout placeholder = a.findViewById(R.id.fl_adplaceholder);
        assertTrue(shimmer.isShimmerStarted());
        assertEquals(VISIBLE, shimmer.getVisibility());
        assertEquals(0, placeholder.getChildCount());
        // The rest of the lifecycle plus an idle lets the load finish. The bound ad must carry the
        // test ad's headline and body, and the shimmer must be stopped and gone.
        c.start().postCreate(null).resume().visible();
        shadowOf(getMainLooper()).idle();
        NativeAdView ad = (NativeAdView) placeholder.getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("This is a test ad.", ((TextView) ad.getBodyView()).getText().toString());
        assertTrue(ad.isShown());
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(GONE, shimmer.getVisibility());
        // Destroying the screen must release the ad: the ad object held by the view then reports
        // destroyed.
        c.destroy();
        assertTrue(((v80) ad.getNativeAd()).destroyed);
    }

    @Test
    public void appInitialisesBothAdServices() {
        // Robolectric builds the manifest's application class, so App's start-up has run before
        // the test body.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(m.initialized);
        assertTrue(AudienceNetworkAds.isInitialized(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void splashFillsProgressOver5sThenShowsButtonAndPrivacyTextsAt6s() {
        // By the end of setup() the bar has reached 5000 and about 5000 ms of uptime (within 100)
        // have passed, so the progress animation has run to its end.
        long start = SystemClock.uptimeMillis();
        SplashActivity_04 splash = Robolectric.buildActivity(SplashActivity_04.class).setup().get();
        assertEquals(5000, splash.progressBar.getProgress());
        assertEquals(5000, SystemClock.uptimeMillis() - start, 100);
        // At about 5900 ms the button and privacy text are still hidden; 200 ms later, at about
        // 6100 ms, all three are shown.
        idle(900);
        assertEquals(GONE, splash.getStartedButton.getVisibility());
        assertEquals(GONE, splash.privacyText.getVisibility());
        idle(200);
        assertEquals(VISIBLE, splash.getStartedButton.getVisibility());
        assertEquals(VISIBLE, splash.privacyText.getVisibility());
        assertEquals(VISIBLE, splash.privacyText2.getVisibility());
        // LinkMovementMethod makes the links in the privacy text respond to taps.
        assertTrue(splash.privacyText.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void getStartedShowsLoadingThenInterstitialThenHome() {
        SplashActivity_04 splash = Robolectric.buildActivity(SplashActivity_04.class).setup().get();
        splash.getStartedButton.performClick();
        // The click shows the loading layout first, and nothing is started until 500 ms have
        // passed.
        assertEquals(VISIBLE, splash.adLoadingLayout.getVisibility());
        idle(499);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        // By then no interstitial is held, home has been started and splash is finishing.
        assertNull(splash.interstitialAd);
        next(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdBlock() {
        assertAdBlock(SplashActivity_04.class);
    }

    @Test
    public void enableCardOpensImeSettingsAndReturnMovesHighlight() {
        // With the keyboard not enabled, the enable card is highlighted, and its click opens the
        // system input-method settings for a result.
        keyboard(false, OTHER_IME);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertHighlighted(home, home.enableKeyboardCard, home.selectKeyboardCard);
        home.enableKeyboardCard.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, sent.intent.getAction());
        // The keyboard is enabled before the result arrives, so even a cancelled result must make
        // home check again and move the highlight to the select card.
        keyboard(true, OTHER_IME);
        shadowOf(home).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertHighlighted(home, home.selectKeyboardCard, home.enableKeyboardCard);
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void selectCardShowsPickerOnlyOnceEnabled() {
        // Until the keyboard is enabled, the select card only shows a toast; once it is enabled,
        // the card opens the picker.
        PickerShadow.shown = false;
        keyboard(false, OTHER_IME);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectKeyboardCard.performClick();
        assertEquals("Please enable keyboard first.", ShadowToast.getTextOfLatestToast());
        assertFalse(PickerShadow.shown);
        keyboard(true, OTHER_IME);
        home.selectKeyboardCard.performClick();
        assertTrue(PickerShadow.shown);
    }

    @Test
    public void homeHandsOverToMenuWhenThisKeyboardIsDefault() {
        // The keyboard is enabled but not the default, so home stays and starts nothing.
        keyboard(true, OTHER_IME);
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        assertNull(shadowOf(home).getNextStartedActivity());
        // This keyboard becomes the default, in package/class form, and the input-method-changed
        // broadcast makes home open the menu.
        keyboard(true, home.getPackageName() + "/" + MainSftKeybrd.class.getName());
        home.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(getMainLooper()).idle();
        assertMenuOpened(home);
        c.pause().stop().destroy();
        // Android skips onStart/onResume of an activity finished in onCreate, so only create().
        ActivityController<HomeActivity> redirected = Robolectric.buildActivity(HomeActivity.class).create();
        assertMenuOpened(redirected.get());
        redirected.destroy();
        // Destroyed, neither screen reacts to a later change of input method.
        home.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * The flags must be exactly NEW_TASK and CLEAR_TASK, so the menu replaces the whole task, and
     * home must be finishing.
     */
    static void assertMenuOpened(HomeActivity home) {
        Intent menu = next(home, Main2Activity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, menu.getFlags());
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeAdBlock() {
        // Another keyboard stays the default, so home shows its ad block instead of opening the
        // menu.
        keyboard(false, OTHER_IME);
        assertAdBlock(HomeActivity.class);
    }

    @Test
    public void settingsAndThemesOpenAfterTheInterstitial() {
        Main2Activity menu = Robolectric.buildActivity(Main2Activity.class).setup().get();
        menu.settingsBtnLayout.performClick();
        // Neither row opens its screen on the click itself; the screen starts only after the
        // looper idles, once the interstitial step is done.
        assertNull(shadowOf(menu).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertTrue(next(menu, Settings_Act.class).getBooleanExtra("mainAct", false));
        menu.themesBtnLayout.performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        next(menu, ActiThemeActivtySt.class);
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        Main2Activity menu = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(menu);
        menu.testBtnLayout.performClick();
        next(menu, TstActivityFdsw.class);
        menu.disableBtnLayout.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadow.getNextStartedActivityForResult().intent.getAction());
        // The disable row's settings intent was started for a result; clearing the record leaves
        // only the link rows' intents to check.
        shadow.clearNextStartedActivities();
        menu.privacyBtnLayout.performClick();
        assertView(shadow.getNextStartedActivity(), "https://site-info.example/home");
        menu.rateBtnLayout.performClick();
        assertView(shadow.getNextStartedActivity(),
                "https://play.google.com/store/apps/details?id=com.persian.farsikeyboardesy.language.keyboardelegnce");
        // With activity checks on, no installed activity handles the privacy link, so the click
        // must start nothing and must not throw.
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.privacyBtnLayout.performClick();
        assertNull(shadow.getNextStartedActivity());
    }

    static void assertView(Intent intent, String uri) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void menuAdBlock() {
        assertAdBlock(Main2Activity.class);
    }
}
