/*
 * Robolectric checks on the dictionary, the case given to suggestions, layout choice by field
 * kind, and key-driven layout switches on MainSftKeybrd. Most tests build a KeyboardHost through
 * KeyboardServiceTest.start. They then change the bound field with startField or press key codes
 * with key(), and compare the keyboard that keyboardView shows against the service's public layout
 * fields. The service, its layouts and its flags are shared through the host, so each assertion
 * depends on the keys pressed before it.
 */
package com.Melrivex.Rtkeybrd;

import static android.text.InputType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import app.keyboard.ads.AutoCompleteDictionary;
import app.keyboard.ads.TrieNode;
import app.prefs.SharedPrefs;

import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeyboardRulesTest {

    /**
     * Static singletons persist between tests, so the cached preferences reference is dropped
     * before each test.
     */
    @Before
    public void freshAppPrefs() {
        SharedPrefs.instance.prefs = null;
    }

    @Test
    public void dictionaryLoadsInBackgroundThenFindsPrefixes() {
        // The input has a trailing space on car, a duplicate cat, and a three-character escaped
        // word. The assertions below expect the space to be ignored and the duplicate counted
        // once.
        AutoCompleteDictionary d = new AutoCompleteDictionary(new ByteArrayInputStream(
                "cat\ncar \ncart\n\u0643\u062a\u0628\ncat\n".getBytes(StandardCharsets.UTF_8)));
        // Right after construction nothing is found yet, because loading happens in the
        // background.
        assertTrue(d.getWordsWithPrefix("ca").isEmpty());
        // Polls up to 1000 times, 5 ms apart (about 5 s in all), until the root trie node has a
        // child.
        for (int i = 0; i < 1000 && d.trie.children.isEmpty(); i++) {
            SystemClock.sleep(5);
            KeyboardHost.idle();
        }
        // The prefix ca gives exactly three words, so car matched without its trailing space.
        assertEquals(new HashSet<>(Arrays.asList("cat", "car", "cart")), new HashSet<>(d.getWordsWithPrefix("ca")));
        assertEquals(Collections.singletonList("cart"), d.getWordsWithPrefix("cart"));
        // Prefix lookup also works on non-Latin characters, one character deep.
        assertEquals(Collections.singletonList("\u0643\u062a\u0628"), d.getWordsWithPrefix("\u0643"));
        assertTrue(d.getWordsWithPrefix("cb").isEmpty());
        // The empty prefix returns the whole word set: cat, car, cart and the escaped word, with
        // the duplicate cat counted once, 4 in all.
        assertEquals(4, d.getWordsWithPrefix("").size());
        assertThrows(IllegalArgumentException.class, () -> new TrieNode().add(null));
    }

    @Test
    public void suggestionTakesTheTypedCase() {
        // The expectations: the typed prefix's case carries onto the suggestion letter by letter.
        // Hel gives Hello, HEL gives HELlo, and an all-lowercase prefix leaves the word unchanged.
        assertEquals("Hello", b.u.a_2.F("Hel", "hello"));
        assertEquals("HELlo", b.u.a_2.F("HEL", "hello"));
        assertEquals("hello", b.u.a_2.F("hello", "hello"));
    }

    @Test
    public void fieldKindChoosesLayoutAndPrediction() {
        KeyboardHost h = KeyboardServiceTest.start(TYPE_CLASS_TEXT, 0);
        MainSftKeybrd s = h.service;
        // Number, date-time and phone classes are all expected to show numericKeyboard.
        int[] special = {TYPE_CLASS_NUMBER, TYPE_CLASS_DATETIME, TYPE_CLASS_PHONE};
        // Each text variation or flag here is expected to turn prediction off without counting as
        // a special input type.
        int[] noPrediction = {TYPE_TEXT_VARIATION_PASSWORD, TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                TYPE_TEXT_VARIATION_URI, TYPE_TEXT_VARIATION_FILTER, TYPE_TEXT_VARIATION_WEB_EDIT_TEXT,
                TYPE_TEXT_FLAG_AUTO_COMPLETE, TYPE_TEXT_VARIATION_EMAIL_ADDRESS};
        for (int type : special) {
            startField(h, type, 0);
            assertSame(s.numericKeyboard, s.keyboardView.getKeyboard());
        }
        for (int variation : noPrediction) {
            startField(h, TYPE_CLASS_TEXT | variation, 0);
            assertFalse(s.predictionEnabled);
            assertFalse(s.specialInputType);
        }
        // These two checks rely on the loop ending on the email variation. Email fields disable
        // composing and show arabicEmailKeyboard.
        assertTrue(s.composingDisabled);
        assertSame(s.arabicEmailKeyboard, s.keyboardView.getKeyboard());
        // The field's action sets the email layout's enter key label, here Next.
        startField(h, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS, EditorInfo.IME_ACTION_NEXT);
        assertEquals("Next", s.arabicEmailKeyboard.enterKey.label.toString());
        // A plain text field restores prediction, composing and the default arabicKeyboard.
        startField(h, TYPE_CLASS_TEXT, 0);
        assertTrue(s.predictionEnabled);
        assertFalse(s.composingDisabled);
        assertSame(s.arabicKeyboard, s.keyboardView.getKeyboard());
    }

    /**
     * Changes the field first so that the rebinding and the restarted input view see the new type
     * and options. It then idles so that posted work finishes before the caller asserts.
     */
    static void startField(KeyboardHost h, int inputType, int imeOptions) {
        h.field.setInputType(inputType);
        h.field.setImeOptions(imeOptions);
        h.bind();
        h.service.onStartInputView(h.editorInfo, false);
        KeyboardHost.idle();
    }

    @Test
    public void shiftAndLayoutKeysFollowTheShownLayout() {
        KeyboardHost h = KeyboardServiceTest.start(TYPE_CLASS_TEXT, 0);
        MainSftKeybrd s = h.service;
        // Each row starts from the layout in its first column, presses the matching code from
        // codes, and expects the layout in its last column.
        Keyboard[][] steps = {
                {s.engKeypadB, null, s.engKeypadA},
                {s.engSymbolsKeyboard, null, s.engSymbolsKeyboard2},
                {s.engSymbolsKeyboard2, null, s.engSymbolsKeyboard},
                {s.arabicSymbolsKeyboard1, null, s.arabicSymbolsKeyboard2},
                {s.arabicSymbolsKeyboard2, null, s.arabicSymbolsKeyboard1},
                {s.arabicKeyboard, null, s.arabicShiftKeyboard},
                {s.arabicShiftKeyboard, null, s.arabicKeyboard},
                {s.urduSymbolsKeyboard, null, s.arabicSymbolsAlt},
                {s.arabicSymbolsAlt, null, s.arabicShiftKeyboard},
                {s.arabicShiftKeyboard, null, s.arabicKeyboard},
        };
        // Paired with the rows by index: -1 on the first seven, then -301, -100 and -101. For
        // example, row 0 presses -1 on engKeypadB and expects engKeypadA.
        int[] codes = {-1, -1, -1, -1, -1, -1, -1, -301, -100, -101};
        for (int i = 0; i < steps.length; i++) {
            s.keyboardView.setKeyboard(steps[i][0]);
            h.key(codes[i]);
            assertSame("step " + i, steps[i][2], s.keyboardView.getKeyboard());
        }
        startField(h, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0);
        // On an email field: -15 then -1 leads to engKeypadC, -1 then -11 to engKeypadShiftEmail,
        // and -12 to engKeypadAEmail.
        h.key(-15).key(-1);
        assertSame(s.engKeypadC, s.keyboardView.getKeyboard());
        h.key(-1).key(-11);
        assertSame(s.engKeypadShiftEmail, s.keyboardView.getKeyboard());
        h.key(-12);
        assertSame(s.engKeypadAEmail, s.keyboardView.getKeyboard());
        startField(h, TYPE_CLASS_NUMBER, 0);
        // On a number field these switch keys leave numericKeyboard in place.
        for (int code : new int[]{-2, -200, -800}) {
            h.key(code);
            assertSame(s.numericKeyboard, s.keyboardView.getKeyboard());
        }
    }

    @Test
    public void commitCandidateAddsSpaceOnlyForAPickedSuggestion() {
        KeyboardHost h = KeyboardServiceTest.start(TYPE_CLASS_TEXT, 0);
        MainSftKeybrd s = h.service;
        h.key(-15).type("hel");
        // Read before committing, since committing changes the suggestion list.
        String second = s.suggestions.get(1);
        s.commitCandidate(s.getCurrentInputConnection(), 1);
        KeyboardHost.idle();
        // A direct commit with no pick inserts the suggestion alone, with no trailing space.
        assertEquals(second, h.text());
        h.key(' ').type("hel");
        s.pickSuggestion(0);
        // After a pick there is no separator waiting to be inserted.
        assertEquals("", s.pendingSeparator);
        h.type("xq");
        s.commitCandidate(s.getCurrentInputConnection(), 0);
        s.commitCandidate(s.getCurrentInputConnection(), 0);
        KeyboardHost.idle();
        // The expected text keeps the first word, a space and the picked word beginning with hel,
        // and ends with the later xq after a space.
        assertTrue(h.text().startsWith(second + " hel"));
        assertTrue(h.text().endsWith(" xq"));
    }

    @Test
    public void micSwitchesToAnInstalledVoiceInputMethod() {
        KeyboardHost h = KeyboardServiceTest.start(TYPE_CLASS_TEXT, 0);
        InputMethodManager imm = (InputMethodManager) h.service.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registers one installed voice input method.
        shadowOf(imm).setInputMethodInfoList(Collections.singletonList(new InputMethodInfo(
                "com.google.android.voicesearch", "com.google.android.voicesearch.ime.VoiceInputMethodService",
                "Voice", null)));
        h.service.rootLayout.findViewById(R.id.mic).performClick();
        // With a voice method present, the mic shows no toast. Compare topBarButtons, where the
        // mic shows a toast when no voice method is registered.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
