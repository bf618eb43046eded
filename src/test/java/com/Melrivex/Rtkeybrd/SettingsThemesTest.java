/*
 * Robolectric tests that drive the settings screens, the two theme pickers, the typing-test screen
 * and the ad preference, then check the views, the saved preferences, the started intents and the
 * toasts. Each test starts activities through start or an ActivityController, acts through click
 * or performClick, and reads state back through def(), file() and ticks. Static singletons are
 * cleared before each test and the ad-load failure switch is turned off after it, so no test
 * inherits another's state. adBound takes an unstarted controller, and releasedOnDestroy must
 * follow it on the same controller.
 */
package com.Melrivex.Rtkeybrd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.InputLanguagePrefs;
import app.prefs.SharedPrefs;
import app.themes.ui.ThemeAdapter;
import c.e.b.a.a.m;
import c.e.b.a.e.a.v80;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsThemesTest {
    /**
     * Store page that the rate intent's data must equal and that the shared text must contain.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.persian.farsikeyboardesy.language.keyboardelegnce";

    /**
     * Shadow that records the volume of the last key-click sound effect: -1 means none played yet,
     * and -2 means some other effect came last.
     */
    @Implements(AudioManager.class)
    public static class Clicks extends ShadowAudioManager {
        /**
         * Static, so it keeps its value from an earlier test unless that test never played a
         * sound.
         */
        static float volume = -1;

        @Implementation
        protected void playSoundEffect(int effect, float v) {
            volume = effect == AudioManager.FX_KEY_CLICK ? v : -2;
        }
    }

    /**
     * These statics outlive a single test in the same run, so clearing them makes every test read
     * preferences afresh.
     */
    @Before
    public void freshSingletons() {
        SharedPrefs.instance.prefs = null;
        InputLanguagePrefs.instance = null;
    }

    @After
    public void loadsSucceed() {
        // Resets setFailLoads to false after every test, so a test that turns failures on cannot
        // affect the next one.
        m.setFailLoads(false);
    }

    static SharedPreferences def() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static SharedPreferences file(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * With no arguments this sets capabilities with no transport at all, which is how a test
     * models being offline; each argument adds one transport such as Wi-Fi.
     */
    static void net(int... transports) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        for (int t : transports) shadowOf(caps).addTransportType(t);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup() drives the activity through its lifecycle up to visible; the idle afterwards runs
     * work posted to the main looper, such as load callbacks, before the test looks at views.
     */
    static <T extends Activity> T start(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        idle();
        return a;
    }

    /**
     * Returns the next intent the click started, or null if it started none; each call consumes
     * one intent from the queue.
     */
    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Shimmer runs until the loaded ad is bound into fl_adplaceholder and its layout shows. */
    static NativeAdView adBound(ActivityController<?> c) {
        // Stops at resume without making the window visible, so the shimmer can be checked while
        // it is still running.
        Activity a = c.create().start().resume().get();
        ShimmerFrameLayout shimmer = a.findViewById(R.id.shimmerFrameLayout);
        assertTrue(shimmer.isShimmerStarted());
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        c.visible();
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.nativeAdLayout).getVisibility());
        FrameLayout holder = a.findViewById(R.id.fl_adplaceholder);
        NativeAdView ad = (NativeAdView) holder.getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertNotNull(ad.getNativeAd());
        return ad;
    }

    static void releasedOnDestroy(ActivityController<?> c, NativeAdView ad) {
        // Walks the lifecycle in order down to destroy, after which the ad that adBound returned
        // must have its destroyed flag set.
        c.pause().stop().destroy();
        assertTrue(((v80) ad.getNativeAd()).destroyed);
    }

    /**
     * Joins the positions of checked holders among the 14 background items; if only position 2 is
     * checked the result is "2", and if nothing is checked it is "".
     */
    static String ticks(ActiThemeActivtySt a) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 14; i++)
            if (((ThemeAdapter.ThemeViewHolder) a.bgRecyclerView.getHolderAt(i)).checkBox.isChecked()) b.append(i);
        return b.toString();
    }

    static String ticks(AbThemesActivity a) {
        StringBuilder b = new StringBuilder();
        // Looks at 9 positions; the instanceof check skips the ad holder at position 4, which has
        // no tick image.
        for (int i = 0; i < 9; i++) {
            RecyclerView.z h = a.recyclerView.getHolderAt(i);
            if (h instanceof app.keyboard.ads.ThemeAdapter.ThemeViewHolder
                    && ((app.keyboard.ads.ThemeAdapter.ThemeViewHolder) h).tickImage.getVisibility() == View.VISIBLE) b.append(i);
        }
        return b.toString();
    }

    @Test
    public void settingsSwitchesLoadAndSaveDefaultPrefs() {
        // Seeds vibrate on and sound off; the three other switches have no saved value, so they
        // show their defaults.
        def().edit().putBoolean("prefVibrate", true).putBoolean("prefSound", false).commit();
        Settings_Act s = start(Settings_Act.class);
        assertTrue(s.vibrateSwitch.isChecked() && s.keyPreviewSwitch.isChecked() && s.predictionSwitch.isChecked());
        assertFalse(s.soundSwitch.isChecked() || s.autoCompleteSwitch.isChecked());

        // Each row click flips its own setting once: key preview and vibrate go off, while sound
        // and autocomplete go on.
        for (int id : new int[]{R.id.layout_key_preview_, R.id.layout_vibrate, R.id.layout_sound_frt, R.id.autocompletion_layout})
            click(s, id);
        assertFalse(def().getBoolean("prefKeyPreview", true) || def().getBoolean("prefVibrate", true));
        assertTrue(def().getBoolean("prefSound", false) && def().getBoolean("prefAutoComplate", false));

        // Turning prediction off also turns autocomplete off, in the switch and in the
        // preferences.
        click(s, R.id.layout_prediction);
        assertFalse(s.predictionSwitch.isChecked() || s.autoCompleteSwitch.isChecked());
        assertFalse(def().getBoolean("prefPrediction", true) || def().getBoolean("prefAutoComplate", true));
        // With prediction off, the autocomplete row refuses to switch on and shows the error
        // toast.
        click(s, R.id.autocompletion_layout);
        assertFalse(s.autoCompleteSwitch.isChecked() || def().getBoolean("prefAutoComplate", true));
        assertEquals(s.getString(R.string.autocompletion_erro), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsCardsBackAndAdBlock() {
        ActivityController<Settings_Act> c = Robolectric.buildActivity(Settings_Act.class);
        NativeAdView ad = adBound(c);
        Settings_Act s = c.get();
        assertEquals(ActiThemeActivtySt.class.getName(), click(s, R.id.btnThemes).getComponent().getClassName());
        Intent rate = click(s, R.id.rateaPpp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        // Sharing goes through a chooser whose EXTRA_INTENT holds the SEND intent that carries the
        // text.
        Intent chooser = click(s, R.id.shareaPpp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        click(s, R.id.btn_back);
        assertTrue(s.isFinishing());
        releasedOnDestroy(c, ad);
    }

    @Test
    @Config(shadows = Clicks.class)
    public void imeSettingsSwitchesAndSliders() {
        SettingsActivity_02 s = start(SettingsActivity_02.class);
        assertEquals(View.GONE, s.soundLayout.getVisibility());
        assertEquals(View.GONE, s.vibrationLayout.getVisibility());

        s.suggestionsSwitch.performClick();
        s.keyPreviewSwitch.performClick();
        s.soundSwitch.performClick();
        s.vibrationSwitch.performClick();
        assertFalse(def().getBoolean("prefPrediction", true));
        assertFalse(def().getBoolean("prefKeyPreview", true));
        assertTrue(def().getBoolean("prefSound", false));
        assertTrue(def().getBoolean("prefVibrate", false));
        assertEquals(View.VISIBLE, s.soundLayout.getVisibility());
        assertEquals(View.VISIBLE, s.vibrationLayout.getVisibility());
        // A second instance reads the same default preferences, which shows that the switch states
        // and layout visibility survive a reopen.
        SettingsActivity_02 reopened = start(SettingsActivity_02.class);
        assertFalse(reopened.suggestionsSwitch.isChecked());
        assertFalse(reopened.keyPreviewSwitch.isChecked());
        assertTrue(reopened.soundSwitch.isChecked() && reopened.vibrationSwitch.isChecked());
        assertEquals(View.VISIBLE, reopened.soundLayout.getVisibility());
        assertEquals(View.VISIBLE, reopened.vibrationLayout.getVisibility());

        // Moving the bars does not save anything: sound_amount_key is still absent, so the 5f
        // default comes back.
        s.soundSeekBar.setProgress(40);
        s.vibrationSeekBar.setProgress(30);
        assertEquals(5f, def().getFloat("sound_amount_key", 5f), 0);
        // The value is saved only on stop-tracking; progress 40 becomes volume 0.4f (40 / 100),
        // and that is also the volume of the click sound played.
        shadowOf(s.soundSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(s.soundSeekBar);
        shadowOf(s.vibrationSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(s.vibrationSeekBar);
        assertEquals(0.4f, def().getFloat("sound_amount_key", 0), 0.001);
        assertEquals(0.4f, Clicks.volume, 0.001);
        // Vibration progress is kept unscaled: 30 is stored as the int 30, and the vibrator runs
        // for 30 ms.
        assertEquals(30, def().getInt("vibration_amount_key", 0));
        assertEquals(30, shadowOf((Vibrator) s.getSystemService(Vibrator.class)).getMilliseconds());

        s.soundSwitch.performClick();
        s.vibrationSwitch.performClick();
        assertEquals(View.GONE, s.soundLayout.getVisibility());
        assertEquals(View.GONE, s.vibrationLayout.getVisibility());
    }

    @Test
    public void imeSettingsRows() {
        SettingsActivity_02 s = start(SettingsActivity_02.class);
        click(s, R.id.layout_sound_vibration);
        assertEquals(View.VISIBLE, s.soundVibrationLayout.getVisibility());
        // Expanding turns the arrow to 90 degrees, and collapsing turns it back to 0.
        assertEquals(90f, s.expandIcon.getRotation(), 0);
        click(s, R.id.layout_sound_vibration);
        assertEquals(View.GONE, s.soundVibrationLayout.getVisibility());
        assertEquals(0f, s.expandIcon.getRotation(), 0);
        Intent policy = click(s, R.id.privacy_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://privacy-notice.example/policy.html", policy.getDataString());
        click(s, R.id.layout_help);
        assertEquals("C0mming very s00n", ShadowToast.getTextOfLatestToast());
        click(s, R.id.btn_back);
        assertTrue(s.isFinishing());
    }

    @Test
    public void fourteenBackgroundsInTwoColumnsDefaultTicked() {
        ActiThemeActivtySt a = start(ActiThemeActivtySt.class);
        // 14 items in rows of two columns make 7 rows, each a row layout that holds two cells.
        assertEquals(14, a.bgRecyclerView.getAdapter().a());
        assertEquals(7, a.bgRecyclerView.getChildCount());
        for (int r = 0; r < 7; r++) assertEquals(2, ((ViewGroup) a.bgRecyclerView.getChildAt(r)).getChildCount());
        // With no saved theme, position 2 is the one ticked.
        assertEquals("2", ticks(a));
    }

    @Test
    public void tappingBackgroundSavesTicksAndToasts() {
        ActiThemeActivtySt a = start(ActiThemeActivtySt.class);
        ((ThemeAdapter.ThemeViewHolder) a.bgRecyclerView.getHolderAt(5)).image.performClick();
        assertEquals(R.drawable.back6, def().getInt("picturePath", 0));
        assertEquals(5, def().getInt("theme_pref", 0));
        assertEquals(5, file("keyboard_prefs").getInt("theme_pref", 0));
        assertTrue(file("keyboard_prefs").getBoolean("theme_selected_pref", false));
        assertEquals("5", ticks(a));
        assertEquals("Theme Selected", ShadowToast.getTextOfLatestToast().trim());
        // A fresh instance shows the same tick, so the selection is read back from the
        // preferences.
        assertEquals("5", ticks(start(ActiThemeActivtySt.class)));
    }

    @Test
    public void themePickerBackArrowAndAdBlock() {
        ActivityController<ActiThemeActivtySt> c = Robolectric.buildActivity(ActiThemeActivtySt.class);
        NativeAdView ad = adBound(c);
        // The activity's own nativeAd field is the same object as the one bound into the ad view.
        assertSame(c.get().nativeAd, ad.getNativeAd());
        click(c.get(), R.id.backArrw);
        assertTrue(c.get().isFinishing());
        releasedOnDestroy(c, ad);
    }

    @Test
    public void listAdapterNetworkCheckTask() {
        ThemeAdapter t = (ThemeAdapter) start(ActiThemeActivtySt.class).bgRecyclerView.getAdapter();
        // The first run loads an ad, and a second run keeps that same instance without destroying
        // it.
        t.networkCheckTask.run();
        idle();
        c.e.b.a.a.a0.b_2 held = t.nativeAd;
        assertTrue(held instanceof v80);
        t.networkCheckTask.run();
        idle();
        assertSame(held, t.nativeAd);
        assertFalse(((v80) held).destroyed);

        // Clears the ad and goes offline before running the task again, to time the retry.
        t.nativeAd = null;
        net();
        t.networkCheckTask.run();
        // Wi-Fi arrives at 7000 ms and there is still no ad at 9900 ms, yet there is one by 10000
        // ms, so a connection gained during the wait is picked up only at that 10000 ms point.
        idleFor(7000);
        net(NetworkCapabilities.TRANSPORT_WIFI);
        idleFor(2900);
        assertNull(t.nativeAd);
        idleFor(100);
        assertNotNull(t.nativeAd);
    }

    @Test
    public void tileGridTicksAndSavesTappedTile() {
        // Seeds the saved tile as 3 in keyboard_prefs, the file the tile grid reads.
        file("keyboard_prefs").edit().putInt("theme_pref", 3).commit();
        AbThemesActivity a = start(AbThemesActivity.class);
        assertEquals(9, a.adapter.a());
        assertTrue(a.recyclerView.getHolderAt(4) instanceof app.keyboard.ads.ThemeAdapter.AdViewHolder);
        // The ad at position 4 takes a whole row: tiles 0-1, 2-3, the ad, 5-6 and 7-8 make 5 rows,
        // and row 2 holds only the ad.
        assertEquals(5, a.recyclerView.getChildCount());
        assertEquals(1, ((ViewGroup) a.recyclerView.getChildAt(2)).getChildCount());
        assertEquals("3", ticks(a));

        // customTheme is seeded as true so the test can show that tapping a tile clears it.
        def().edit().putBoolean("customTheme", true).commit();
        ((app.keyboard.ads.ThemeAdapter.ThemeViewHolder) a.recyclerView.getHolderAt(6)).cardView.performClick();
        // This grid stores the raw position 6 as picturePath, not a drawable id.
        assertEquals(6, def().getInt("picturePath", 0));
        assertFalse(def().getBoolean("customTheme", true));
        assertEquals("6", ticks(a));
    }

    @Test
    public void tileGridAdSlotShowsBoundAd() {
        // The tile grid's ad slot goes through the same shimmer-then-bind sequence as the other
        // screens.
        adBound(Robolectric.buildActivity(AbThemesActivity.class));
    }

    @Test
    public void typingTestFieldClearBackAndBanner() {
        TstActivityFdsw t = start(TstActivityFdsw.class);
        t.textInput.setText("abc");
        // The clear icon empties the typing field.
        click(t, R.id.imageTxt);
        assertEquals("", t.textInput.getText().toString());
        FrameLayout container = t.findViewById(R.id.native_container);
        assertEquals(1, container.getChildCount());
        // The banner is the only child of native_container, and its first child shows the text
        // "Ad".
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        click(t, R.id.btn_back);
        assertTrue(t.isFinishing());
    }

    @Test
    public void adPreferenceInflatesAdLayout() {
        Activity a = start(TstActivityFdsw.class);
        AdPreference_st p = new AdPreference_st(a);
        // Creating the view fills adPlaceholder with the fl_adplaceholder found inside the
        // returned view.
        View v = p.onCreateView(new FrameLayout(a));
        assertNotNull(p.adPlaceholder);
        assertSame(p.adPlaceholder, v.findViewById(R.id.fl_adplaceholder));
    }
}
