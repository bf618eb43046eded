/*
 * Robolectric tests that drive MainSftKeybrd end to end through a KeyboardHost, which supplies the
 * bound text field, its EditorInfo and key presses. start builds the host and waits for the
 * dictionary to load. The small static helpers then read the field's composing span, the root
 * background colour and the visibility of the candidate strip, or tap suggestions and strip
 * positions. KeyboardRulesTest reuses start, prefs and composing. Tests write preferences through
 * prefs() before or after start, and several tests depend on the service reading those values
 * again at start or on later callbacks.
 */
package com.Melrivex.Rtkeybrd;

import static android.text.InputType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.keyboard.ads.AutoCompleteDictionary;
import app.keyboard.ads.CandidateView;
import app.keyboard.ads.KeyboardWithEnterKey;
import app.prefs.InputLanguagePrefs;
import app.prefs.SharedPrefs;

import com.google.android.gms.ads.AdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {

    @Before
    public void freshAppPrefs() {
        // Both static singletons are cleared so that values from an earlier test do not carry
        // over.
        SharedPrefs.instance.prefs = null;
        InputLanguagePrefs.instance = null;
    }

    static SharedPreferences prefs() {
        // The default preferences of the Robolectric application. Keys such as theme_pref,
        // INPUT_LANGUAGE and prefPrediction are written here.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static KeyboardHost start(int inputType, int imeOptions) {
        KeyboardHost h = new KeyboardHost(inputType, imeOptions);
        // Waits up to 1000 × 5 ms for the dictionary's root trie node to get a child. The host is
        // returned even if loading never finishes in that time.
        for (int i = 0; i < 1000 && h.service.dictionary.trie.children.isEmpty(); i++) {
            SystemClock.sleep(5);
            KeyboardHost.idle();
        }
        return h;
    }

    static boolean composing(KeyboardHost h) {
        // getComposingSpanStart gives -1 when the field has no composing region, so any
        // non-negative start means text is still being composed.
        return BaseInputConnection.getComposingSpanStart(h.field.getText()) >= 0;
    }

    static int bgColor(MainSftKeybrd s) {
        // Assumes the root background is a ColorDrawable; any other drawable throws
        // ClassCastException here.
        return ((ColorDrawable) s.rootLayout.getBackground()).getColor();
    }

    static boolean stripShown(MainSftKeybrd s) {
        // The strip counts as shown when the candidate view's grandparent container is visible.
        return ((View) s.candidateView.getParent().getParent()).getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks the first child whose text equals word exactly and fails the test if none matches.
     * Every child of suggestionList is assumed to be a TextView.
     */
    static void tapWord(MainSftKeybrd s, String word) {
        ViewGroup list = s.suggestionList;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = (TextView) list.getChildAt(i);
            if (v.getText().toString().equals(word)) {
                v.performClick();
                KeyboardHost.idle();
                return;
            }
        }
        fail(word + " not suggested");
    }

    @Test
    public void startsWithDictionaryLayoutsSavedThemeAndArabic() throws Exception {
        // A null static instance makes this start load a fresh dictionary.
        AutoCompleteDictionary.instance = null;
        prefs().edit().putInt("theme_pref", 0).commit();
        MainSftKeybrd s = start(TYPE_CLASS_TEXT, 0).service;
        assertTrue(s.dictionary.getWordsWithPrefix("hell").contains("hello"));
        Set<Object> layouts = Collections.newSetFromMap(new IdentityHashMap<>());
        // Collects every public KeyboardWithEnterKey field except currentKeyboard into an identity
        // set. Fields that refer to the same layout object count once, and null is removed, so 18
        // distinct layout objects are expected.
        for (Field f : MainSftKeybrd.class.getFields()) {
            if (f.getType() == KeyboardWithEnterKey.class && !f.getName().equals("currentKeyboard")) {
                layouts.add(f.get(s));
            }
        }
        layouts.remove(null);
        assertEquals(18, layouts.size());
        // Theme 0 gives this background colour. Without a saved theme,
        // themeChosenInPickerRebuildsViewOnNextStart expects a different one.
        assertEquals(0xFFECEFF1, bgColor(s));
        assertEquals(0xFF2B547E, s.languageButton.getCurrentTextColor());
        assertSame(s.arabicKeyboard, s.keyboardView.getKeyboard());
        // Starting on the Arabic layout, the language button offers English.
        assertEquals("English", s.languageButton.getText().toString());
    }

    @Test
    public void lettersComposeSuggestAndCommit() {
        KeyboardHost h = start(TYPE_CLASS_TEXT, 0);
        h.type("\u0628\u0627");
        assertTrue(composing(h));
        // Space ends the composed word, and -15 switches to the English layout before Hel is
        // typed.
        h.key(' ').key(-15).type("Hel");
        assertEquals("\u0628\u0627 Hel", h.text());
        assertEquals(View.VISIBLE, h.service.suggestionList.getVisibility());
        tapWord(h.service, "Hello");
        // Tapping Hello replaces the composed Hel and adds a trailing space.
        assertEquals("\u0628\u0627 Hello ", h.text());
        h.type("wor,hel7");
        assertEquals("\u0628\u0627 Hello wor,hel7", h.text());
        // The comma and digit are typed as is, and no composing region is left after the digit.
        assertFalse(composing(h));
    }

    @Test
    public void deleteRemovesComposedLetterOrFieldCharacter() {
        KeyboardHost h = start(TYPE_CLASS_TEXT, 0);
        // Delete while composing removes only the last composed character and leaves the rest
        // composing.
        h.type("\u0628\u0627").key(-5);
        assertEquals("\u0628", h.text());
        assertTrue(composing(h));
        // After the space ends composing, the first delete removes the space and the second
        // removes the remaining character.
        h.key(' ').key(-5).key(-5);
        assertEquals("", h.text());
    }

    @Test
    public void shiftCapsAndLayoutKeys() {
        // INPUT_LANGUAGE 1 makes this start on the English layout; compare
        // languageButtonAndKeysSwitchAndSave.
        prefs().edit().putInt("INPUT_LANGUAGE", 1).commit();
        KeyboardHost h = start(TYPE_CLASS_TEXT, 0);
        MainSftKeybrd s = h.service;
        // The first letter in the field is capitalised without shift. -1 capitalises one letter,
        // -11 locks capitals until -12, so the expected text is Hi Yo OKk.
        h.type("hi ").key(-1).type("Yo ").key(-11).type("OK").key(-12).type("k");
        assertEquals("Hi Yo OKk", h.text());
        h.key(-14).key(-100);
        assertSame(s.arabicShiftKeyboard, s.keyboardView.getKeyboard());
        // Shift on the Arabic layout lasts for one character, then arabicKeyboard returns.
        h.type("\u0623");
        assertSame(s.arabicKeyboard, s.keyboardView.getKeyboard());
        // Each pair is a key code and an index into shown. For example, {-800, 1} expects
        // urduSymbolsKeyboard after -800, and the last step -14 returns to arabicKeyboard at index
        // 2.
        int[][] steps = {{-2, 0}, {-800, 1}, {-2, 2}, {-300, 3}, {-15, 4}, {-200, 5}, {-14, 2}};
        Keyboard[] shown = {s.arabicSymbolsKeyboard1, s.urduSymbolsKeyboard, s.arabicKeyboard,
                s.emojiKeyboard, s.engKeypadA, s.engSymbolsKeyboard};
        for (int[] step : steps) {
            h.key(step[0]);
            assertSame("key " + step[0], shown[step[1]], s.keyboardView.getKeyboard());
        }
    }

    @Test
    public void languageButtonAndKeysSwitchAndSave() {
        KeyboardHost h = start(TYPE_CLASS_TEXT, 0);
        MainSftKeybrd s = h.service;
        s.languageButton.performClick();
        assertSame(s.engKeypadA, s.keyboardView.getKeyboard());
        // The label now offers the other language as an escaped word, and the choice is saved as
        // 1.
        assertEquals("\u0639\u0631\u0628\u064a", s.languageButton.getText().toString());
        assertEquals(1, prefs().getInt("INPUT_LANGUAGE", 0));
        h.key(-14);
        assertSame(s.arabicKeyboard, s.keyboardView.getKeyboard());
        assertEquals("English", s.languageButton.getText().toString());
        // -14 goes back to Arabic and saves 0.
        assertEquals(0, prefs().getInt("INPUT_LANGUAGE", 1));
        h.key(-15);
        assertEquals("\u0639\u0631\u0628\u064a", s.languageButton.getText().toString());
        // -15 switched to English again, so a new host starts on engKeypadA from the saved value.
        MainSftKeybrd next = new KeyboardHost(TYPE_CLASS_TEXT, 0).service;
        assertSame(next.engKeypadA, next.keyboardView.getKeyboard());
    }

    @Test
    public void enterShowsAndPerformsTheFieldAction() {
        KeyboardHost h = start(TYPE_CLASS_TEXT, 0);
        int[] done = {-1};
        // Records the action id and returns true for any non-negative id.
        h.field.setOnEditorActionListener((v, id, e) -> (done[0] = id) >= 0);
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND};
        // SEARCH has no text label and is expected to show an icon instead; each other action has
        // a label.
        String[] labels = {"Go", "Next", null, "Send"};
        for (int i = 0; i < actions.length; i++) {
            h.field.setImeOptions(actions[i]);
            h.bind();
            Keyboard.Key enter = h.service.arabicKeyboard.enterKey;
            assertEquals(labels[i], enter.label == null ? null : enter.label.toString());
            assertEquals(labels[i] == null, enter.icon != null);
            // Key code 10 is enter; it is expected to perform the field's action.
            h.key(10);
            assertEquals(actions[i], done[0]);
        }
        h.field.setInputType(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE);
        h.field.setImeOptions(0);
        h.bind();
        // On a multi-line field with no action, enter inserts a newline after the typed character.
        h.type("\u0628").key(10);
        assertEquals("\u0628\n", h.text());
    }

    @Test
    public void fieldKindsPickLayoutAndPrediction() {
        KeyboardHost h = start(TYPE_CLASS_NUMBER, 0);
        // On a number field the language button keeps numericKeyboard and saves no language.
        h.service.languageButton.performClick();
        assertSame(h.service.numericKeyboard, h.service.keyboardView.getKeyboard());
        assertFalse(prefs().contains("INPUT_LANGUAGE"));
        h.type("12");
        assertEquals("12", h.text());

        for (int email : new int[]{TYPE_TEXT_VARIATION_EMAIL_ADDRESS, TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS}) {
            h = start(TYPE_CLASS_TEXT | email, 0);
            assertSame(h.service.arabicEmailKeyboard, h.service.keyboardView.getKeyboard());
            // In both email variations, typed text never composes and the suggestion list stays
            // INVISIBLE rather than GONE.
            h.type("\u0628\u0627").key(-15).type("omar").key(-14);
            assertFalse(composing(h));
            assertEquals(View.INVISIBLE, h.service.suggestionList.getVisibility());
        }

        h = start(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, 0);
        // A password field takes English letters as typed, without composing or suggestions.
        h.key(-15).type("hel");
        assertEquals("hel", h.text());
        assertFalse(composing(h));
        assertEquals(View.INVISIBLE, h.service.suggestionList.getVisibility());
    }

    @Test
    public void domainKeysTypeTheirText() {
        KeyboardHost h = start(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0);
        h.key(-15).type("me@x");
        // Codes -46 down to -54 are nine keys. In that order they append the nine suffixes seen in
        // the expected text, from .com to .us.
        for (int code = -46; code >= -54; code--) {
            h.key(code);
        }
        assertEquals("me@x.com.gov.go.us.edu.or.us.org.co.us.net.us", h.text());
    }

    @Test
    public void topBarButtons() {
        KeyboardHost h = start(TYPE_CLASS_TEXT, 0);
        MainSftKeybrd s = h.service;
        View bar = s.rootLayout;
        bar.findViewById(R.id.btn_settings).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings_Act.class.getName(), started.getComponent().getClassName());
        // The activity is started from the service, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // -17 is pressed on the English layout. Only the flag of the started activity is checked,
        // not its class.
        h.key(-15).key(-17).key(-14);
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        bar.findViewById(R.id.btn_theme).performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActiThemeActivtySt.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        h.type("\u0628 \u0628");
        // The copy button puts the whole field text on the clipboard and shows a toast.
        bar.findViewById(R.id.btn_cpyText).performClick();
        ClipboardManager cm = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("\u0628 \u0628", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        // Moves the cursor to the end so that the next character and the emoticon go after the
        // text.
        h.field.setSelection(h.text().length());
        h.type("\u0627");
        bar.findViewById(R.id.btn_insert_emoticon).performClick();
        assertTrue(s.emoticonPopup.isShowing());
        ViewGroup grid = (ViewGroup) ((ViewGroup) s.emoticonPopup.getContentView()).getChildAt(0);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        KeyboardHost.idle();
        assertEquals("\u0628 \u0628\u0627\uD83D\uDE00", h.text());

        h.key(-15).type(" volc");
        // Hiding keeps the composed word in the field and ends composing.
        bar.findViewById(R.id.keybrd_btn_hide).performClick();
        KeyboardHost.idle();
        assertEquals("\u0628 \u0628\u0627\uD83D\uDE00 volc", h.text());
        assertFalse(composing(h));

        bar.findViewById(R.id.mic).performClick();
        // With no voice input method registered, the mic shows a toast instead of switching.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Voice Typing"));
        ViewGroup banner = bar.findViewById(R.id.bidmedaibanner_containerd);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void settingsChangesApplyLive() {
        KeyboardHost h = start(TYPE_CLASS_TEXT, 0);
        MainSftKeybrd s = h.service;
        SettingsActivity_02 screen = Robolectric.buildActivity(SettingsActivity_02.class).setup().get();
        // Clicks on the settings screen's switches; the following idle lets the service pick up
        // the changes without a restart.
        screen.suggestionsSwitch.performClick();
        screen.vibrationSwitch.performClick();
        prefs().edit().putBoolean("prefKeyPreview", false).putBoolean("prefSound", false).commit();
        KeyboardHost.idle();
        h.type("\u0628");
        // The suggestions switch turned composing off for plain typing.
        assertFalse(composing(h));
        assertTrue(shadowOf(s.vibrator).isVibrating());
        assertFalse(s.soundEnabled);
        // Key preview is applied on each press, so onPress is needed before checking the preview
        // flag.
        s.onPress('a');
        assertFalse(s.keyboardView.isPreviewEnabled());
        prefs().edit().putBoolean("prefPrediction", true).putBoolean("prefKeyPreview", true)
                .putBoolean("prefAutoComplate", true).commit();
        s.onPress('a');
        assertTrue(s.keyboardView.isPreviewEnabled());
        h.key(' ').key(-15).type("hel");
        String top = s.suggestions.get(0);
        h.key(' ');
        // With auto-complete on, space after hel inserts the top suggestion followed by a space.
        assertEquals("\u0628 " + top + " ", h.text());
    }

    @Test
    public void themeChosenInPickerRebuildsViewOnNextStart() {
        KeyboardHost h = start(TYPE_CLASS_TEXT, 0);
        MainSftKeybrd s = h.service;
        // With no saved theme at this point, the default background is this colour.
        assertEquals(0xFFBBDEFB, bgColor(s));
        prefs().edit().putInt("theme_pref", 7).commit();
        SharedPreferences app = RuntimeEnvironment.getApplication().getSharedPreferences("keyboard_prefs", 0);
        // Selecting a theme writes both the default preferences and the keyboard_prefs file, and
        // sets a flag there.
        app.edit().putInt("theme_pref", 7).putBoolean("theme_selected_pref", true).commit();
        s.onStartInputView(h.editorInfo, false);
        // The next onStartInputView rebuilds the view with theme 7's colour and clears the flag so
        // the rebuild is not repeated.
        assertEquals(0xFFB2EBF2, bgColor(s));
        assertFalse(app.getBoolean("theme_selected_pref", true));
    }

    @Test
    public void hardwareKeys() throws Exception {
        KeyboardHost h = start(TYPE_CLASS_TEXT, 0);
        MainSftKeybrd s = h.service;
        // Reads the private popup keyboard of the framework KeyboardView through reflection, so
        // back can be tested while it is showing.
        Field f = KeyboardView.class.getDeclaredField("mPopupKeyboard");
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(s.keyboardView);
        popup.showAtLocation(s.keyboardView, 0, 0, 0);
        // Back is consumed and closes the open popup.
        assertTrue(s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(popup.isShowing());
        s.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        s.onKeyDown(KeyEvent.KEYCODE_B, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B));
        KeyboardHost.idle();
        // DEL removes the composed b and leaves a still composing.
        assertTrue(s.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        KeyboardHost.idle();
        assertEquals("a", h.text());
        assertTrue(composing(h));
        // Alt+Space is expected to insert the text seen in the next assertion right after the
        // composed a.
        s.onKeyDown(KeyEvent.KEYCODE_SPACE, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE, 0, KeyEvent.META_ALT_ON));
        KeyboardHost.idle();
        assertEquals("aandroid", h.text());
        for (int code : new int[]{KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_M, KeyEvent.KEYCODE_O,
                KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_N, KeyEvent.KEYCODE_SPACE}) {
            s.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
            KeyboardHost.idle();
        }
        // Space commits, and the letters m, o, o, n followed by space give moon and a trailing
        // space.
        assertEquals("aandroid moon ", h.text());
    }

    /**
     * Returns the expected left edge of the word at index: 1, plus for each earlier word its
     * truncated measured width and twice verticalPadding. For example, index 0 gives 1, and index
     * 2 gives 1 + w0 + 2p + w1 + 2p.
     */
    static float xOf(CandidateView c, List<String> words, int index) {
        float x = 1;
        for (int i = 0; i < index; i++) {
            x += (int) c.paint.measureText(words.get(i)) + 2 * c.verticalPadding;
        }
        return x;
    }

    /**
     * Lays the strip out 2000 px wide and 60 px high, then presses and releases at the same x,
     * drawing it in between, and idles so the pick takes effect.
     */
    static void tapStrip(MainSftKeybrd s, float x) {
        CandidateView c = s.candidateView;
        c.layout(0, 0, 2000, 60);
        c.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 20, 0));
        c.draw(new Canvas(Bitmap.createBitmap(2000, 60, Bitmap.Config.ARGB_8888)));
        c.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 20, 0));
        KeyboardHost.idle();
    }

    @Test
    @Config(qualifiers = "land")
    public void fullscreenCompletionsAreShownAndCommitted() throws Exception {
        KeyboardHost h = start(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_AUTO_COMPLETE, 0);
        MainSftKeybrd s = h.service;
        List<CompletionInfo> committed = new ArrayList<>();
        // The wrapper records completions instead of passing them on. Its other calls go to the
        // real connection.
        InputConnection ic = new InputConnectionWrapper(s.getCurrentInputConnection(), true) {
            @Override
            public boolean commitCompletion(CompletionInfo ci) {
                return committed.add(ci);
            }
        };
        // doStartInput is private on InputMethodService, so reflection is used to install the
        // wrapping connection as the current one.
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(s, ic, h.editorInfo, false);
        CompletionInfo[] given = {new CompletionInfo(1, 0, "Cairo"), new CompletionInfo(2, 1, "Casablanca"),
                new CompletionInfo(3, 2, "Carthage")};
        s.onDisplayCompletions(given);
        assertTrue(stripShown(s));
        // A right swipe commits the first completion, so committed holds Cairo before the tap adds
        // Casablanca.
        s.swipeRight();
        List<String> words = Arrays.asList("Cairo", "Casablanca", "Carthage");
        tapStrip(s, xOf(s.candidateView, words, 1));
        assertEquals(Arrays.asList(given[0], given[1]), committed);
        // Passing null completions hides the strip.
        s.onDisplayCompletions(null);
        assertFalse(stripShown(s));
    }

    @Test
    public void swipesAndCandidateStripTap() {
        KeyboardHost h = start(TYPE_CLASS_TEXT, 0);
        MainSftKeybrd s = h.service;
        h.type("\u0628 \u0628\u0627");
        // A left swipe removes the last composed character.
        s.swipeLeft();
        KeyboardHost.idle();
        assertEquals("\u0628 \u0628", h.text());
        h.key(' ').key(-15).type("harb");
        // With auto-complete off, a down swipe commits harb as typed.
        s.swipeDown();
        KeyboardHost.idle();
        assertEquals("\u0628 \u0628 harb", h.text());
        assertFalse(composing(h));
        // Once auto-complete is on, the same swipe completes harb to harbor.
        prefs().edit().putBoolean("prefAutoComplate", true).commit();
        h.key(' ').type("harb");
        s.swipeDown();
        KeyboardHost.idle();
        assertEquals("\u0628 \u0628 harb harbor", h.text());
        h.key(' ').type("hel");
        List<String> words = new ArrayList<>(s.suggestions);
        s.candidateView.suggestions = words;
        // A tap at x 1999, past every word, leaves the text unchanged.
        tapStrip(s, 1999);
        assertEquals("\u0628 \u0628 harb harbor hel", h.text());
        tapStrip(s, xOf(s.candidateView, words, 1));
        // The second word replaces the composed hel and adds a space.
        assertEquals("\u0628 \u0628 harb harbor " + words.get(1) + " ", h.text());

        // A drag scrolls a strip narrower than its words up to the last word; a tap then picks
        // the word under it.
        h.type("hel");
        words = new ArrayList<>(s.suggestions);
        CandidateView c = s.candidateView;
        c.suggestions = words;
        // xOf at words.size() minus its starting 1 is the width of all words. The width is set to
        // the left edge of the third word, so only two words fit.
        int total = (int) xOf(c, words, words.size()) - 1;
        int width = (int) xOf(c, words, 2);
        c.layout(0, 0, width, 60);
        c.draw(new Canvas(Bitmap.createBitmap(width, 60, Bitmap.Config.ARGB_8888)));
        c.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width - 1, 20, 0));
        c.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, width - 40, 20, 0));
        // Dragging far past the left end clamps the scroll at total - width; for example, total
        // 500 and width 200 gives 300.
        c.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, -2 * total, 20, 0));
        c.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, -2 * total, 20, 0));
        assertEquals(total - width, c.getScrollX());
        String before = h.text();
        // Subtracting the scroll turns the last word's content position into a screen position.
        // The pick replaces the three composed characters of hel with that word and a space.
        tapStrip(s, xOf(c, words, words.size() - 1) - c.getScrollX());
        assertEquals(before.substring(0, before.length() - 3) + words.get(words.size() - 1) + " ", h.text());
    }
}
