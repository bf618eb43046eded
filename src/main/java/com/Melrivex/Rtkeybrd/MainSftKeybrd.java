/*
 * Implements a soft keyboard as an InputMethodService that shows one of several key layouts,
 * builds the word being typed in composingText and offers dictionary completions in a horizontal
 * suggestion list that takes the place of the top button row while a word is in progress. onCreate
 * loads preferences and the shared dictionary, onInitializeInterface builds every layout,
 * onCreateInputView inflates the themed view and wires its buttons, and onStartInput and
 * onStartInputView choose the layout, flags and enter-key label for each field. Keys from the
 * view, and characters from hardware keys via handleMetaKey, arrive in onKey, which dispatches to
 * layout switches, editor actions, backspace and character handling. handleCharacter,
 * handleBackspace and commitCandidate keep composingText, suggestions and the editor's composing
 * region in step. The per-field flags predictionEnabled, autoComplete, composingDisabled and
 * specialInputType decide whether text is composed into a word or committed directly.
 */
package com.Melrivex.Rtkeybrd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ads.AutoCompleteDictionary;
import app.keyboard.ads.CandidateView;
import app.keyboard.ads.KeyboardWithEnterKey;
import app.prefs.SharedPrefs;

import com.google.android.gms.ads.AdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import e.a.a.b_2;
import e.a.a.h;
import e.a.a.l;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the listener for every key, text and swipe from the keyboard view and as the
 * listener for default-preference changes; throughout, inputLanguage 0 selects the arabic* layouts
 * and 1 the eng* layouts.
 */
@SuppressLint("NewApi")
public class MainSftKeybrd extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener,
        SharedPreferences.OnSharedPreferenceChangeListener
{

    /**
     * Marker put in pendingSeparator by suggestion taps; commitCandidate compares it by reference,
     * which matches because this constant and the empty string are the only values ever assigned
     * to pendingSeparator.
     */
    private static final String ADD_SPACE = "ADD_SPACE";
    /**
     * Static, so the list is shared by every instance of the service in the process; onCreate
     * appends thirteen words to it.
     */
    public static final List<String> commonWords = new ArrayList<String>();

    /**
     * Points at the process-wide AutoCompleteDictionary.instance, created by the first onCreate
     * that finds it null.
     */
    public AutoCompleteDictionary dictionary;
    /**
     * Completions for the current composing word, in the order the strip shows them;
     * commitCandidate reads an entry by the index of the tapped row, so the tapped position and
     * this list must line up.
     */
    public List<String> suggestions;

    /**
     * Characters that end a word, read from resources; onKey tests each key code against them, and
     * those also listed in specialSeparators go through handleCharacter instead of the direct
     * word-commit path.
     */
    public String wordSeparators;
    public String specialSeparators;

    public SharedPreferences prefs;
    /**
     * Key feedback flags, re-read on every default-preference change; the defaults are vibration
     * off and sound on.
     */
    public boolean soundEnabled;
    public boolean vibrateEnabled;
    /**
     * Whether key preview bubbles may appear; onPress consults it, default true.
     */
    public boolean keyPreviewEnabled;
    /**
     * True when letters are composed into a word and looked up; onStartInput resets it to true,
     * applies the prefPrediction preference, and then turns it off for password, e-mail, URI,
     * filter, auto-complete and web-edit fields.
     */
    public boolean predictionEnabled;
    /**
     * When set, finishing a word commits the first suggestion instead of the letters as typed;
     * default false.
     */
    public boolean autoComplete;

    /**
     * Text colour for suggestion rows and the language button, chosen per theme in
     * onCreateCandidatesView.
     */
    public int suggestionTextColor;
    public LatinKeyboardView_te keyboardView;
    /**
     * Every layout is built in onInitializeInterface; onKey tells them apart by object identity,
     * comparing the keyboard the view shows against these fields.
     */
    public KeyboardWithEnterKey engKeypadA;
    public KeyboardWithEnterKey engKeypadB;
    public KeyboardWithEnterKey engKeypadC;
    public KeyboardWithEnterKey engKeypadAEmail;
    public KeyboardWithEnterKey engKeypadShift;
    public KeyboardWithEnterKey engKeypadShiftEmail;
    public KeyboardWithEnterKey numericKeyboard;
    public KeyboardWithEnterKey arabicKeyboard;

    public KeyboardWithEnterKey arabicEmailKeyboard;
    public KeyboardWithEnterKey arabicEmailKeyboard2;
    public KeyboardWithEnterKey arabicShiftKeyboard;
    public KeyboardWithEnterKey arabicSymbolsKeyboard1;
    public KeyboardWithEnterKey arabicSymbolsKeyboard2;
    public KeyboardWithEnterKey urduSymbolsKeyboard;
    public KeyboardWithEnterKey engSymbolsKeyboard;
    public KeyboardWithEnterKey engSymbolsKeyboard2;
    public KeyboardWithEnterKey emojiKeyboard;
    public KeyboardWithEnterKey arabicSymbolsAlt;

    /**
     * Chosen per field in onStartInput only so its enter key can be relabelled; the layout
     * actually put on keyboardView is chosen by updateKeyboardForLanguage and by onKey.
     */
    public KeyboardWithEnterKey currentKeyboard;

    /**
     * Negative codes are this keyboard's own function keys, set in the layout XML and dispatched
     * by onKey; -11, -12, -16 and -101 are handled there as bare literals as well.
     */
    public static final int KEYCODE_LANGUAGE_SWITCH_TO_ARABIC = -14;
    public static final int KEYCODE_ALT_KEYBOARD = -100;
    public static final int KEYCODE_SYMBOLS_KEYBOARD = -200;

    public static final int KEYCODE_EMOJI_KEYBOARD = -300;
    public static final int KEYCODE_URDU_SYMBOLS_KEYBOARD = -800;
    public static final int KEYCODE_SETTINGS = -17;

    public static final int KEYCODE_ALT_SYMBOLS = -402;
    public static final int KEYCODE_ALT_SYMBOLS_2 = -301;
    public static final int KEYCODE_DOT_COM = -46;
    public static final int KEYCODE_DOT_GOV = -47;
    public static final int KEYCODE_DOT_GO_US = -48;
    public static final int KEYCODE_DOT_EDU = -49;
    public static final int KEYCODE_DOT_OR_US = -50;
    public static final int KEYCODE_DOT_ORG = -51;
    public static final int KEYCODE_DOT_CO_US = -52;
    public static final int KEYCODE_DOT_NET = -53;
    public static final int KEYCODE_DOT_US = -54;

    public static final int KEYCODE_EMOJI = -999;

    private static final int KEYCODE_LANGUAGE_SWITCH_TO_ENGLISH = -15;
    /**
     * Theme number read from preferences with default 2; onCreateInputView and
     * onCreateCandidatesView both switch on it and cover 0 to 13.
     */
    public int themeIndex = 0;
    /**
     * 0 selects the arabic* layouts and 1 the eng* layouts; stored under INPUT_LANGUAGE so the
     * choice survives restarts and is re-read in onStartInputView.
     */
    public int inputLanguage = 0;
    public ImageView micButton;
    public ImageView emoticonButton;
    public ImageView settingsButton;
    public ImageView themeButton;

    public Intent voiceIntent;

    public Button languageButton;
    /**
     * Records that updateShiftState or updateKeyboardForLanguage put engKeypadA into its shifted
     * state, so the shift key on that layout can take it back out.
     */
    public boolean shifted;

    public SharedPreferences.Editor prefsEditor;
    public InputMethodManager inputMethodManager;

    public Vibrator vibrator;
    /**
     * Time of the last handled backspace, used to silence feedback for rapid repeats.
     */
    public long lastBackspaceTime = 0L;
    /**
     * True only for auto-complete fields while the service is fullscreen; then the editor's
     * CompletionInfo list drives the strip and dictionary lookups are skipped by
     * refreshSuggestions and resetCandidates.
     */
    public boolean completionMode;
    public CompletionInfo[] completionInfos;
    /**
     * Meta-key state kept by MetaKeyKeyListener across hardware key presses; onStartInput clears
     * it on a fresh start but keeps it when the field is only restarting.
     */
    public long metaState;

    /**
     * Either empty or ADD_SPACE; set by a suggestion tap and cleared by commitCandidate once the
     * space has been added.
     */
    public String pendingSeparator = "";
    public EditorInfo currentEditorInfo;
    public String currentPackageName;
    public CandidateView candidateView;
    /**
     * True in e-mail fields: characters are committed one at a time, the suggestion list stays
     * hidden and the email variants of the layouts are shown.
     */
    public boolean composingDisabled = false;
    /**
     * The word being typed, mirrored in the editor as its composing region; cleared when the word
     * is committed, abandoned, or the field changes.
     */
    public StringBuilder composingText = new StringBuilder();
    /**
     * Width the layouts were last built for; onInitializeInterface skips rebuilding while
     * getMaxWidth still returns this value.
     */
    public int lastMaxWidth;

    public LinearLayout rootLayout;
    public LinearLayout topButtonsLayout;
    public SuggestionAdapter suggestionAdapter;

    public RecyclerView suggestionList;
    public Drawable buttonBackground;
    public l emoticonPopup;
    public ImageView copyButton;

    /**
     * The TYPE_MASK_VARIATION bits of the current text field's inputType, stored by onStartInput.
     */
    public int inputVariation = 0;
    /**
     * True for number, date/time and phone fields (and after onFinishInput), where layout keys
     * fall back to numericKeyboard and the language button does nothing.
     */
    public Boolean specialInputType = Boolean.FALSE;
    public boolean autoCapitalize;
    /**
     * True while an alternate arabic layout is showing after the shift or alt key; the next
     * character in onKey returns to the base layout and clears it.
     */
    public boolean altKeyboardActive = false;

    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        super.onCreate();
        getApplicationContext();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Registered here so changes written by the settings screen, and by saveInputLanguage,
        // reach onSharedPreferenceChanged while the service runs.
        prefs.registerOnSharedPreferenceChangeListener(this);
        inputLanguage = prefs.getInt("INPUT_LANGUAGE", 0);

        this.getSystemService(Context.INPUT_METHOD_SERVICE);
        wordSeparators = getResources().getString(R.string.word_separators);
        specialSeparators = getResources().getString(R.string.special_separators);

        // The dictionary is parsed from the raw resource once per process; later instances of the
        // service reuse the same object.
        if (AutoCompleteDictionary.instance == null) {
            InputStream dictInputStream = getResources().openRawResource(R.raw.dict);
            AutoCompleteDictionary.instance = new AutoCompleteDictionary(dictInputStream);
        }
        dictionary = AutoCompleteDictionary.instance;

        commonWords.add("the");
        commonWords.add("of");
        commonWords.add("and");
        commonWords.add("to");
        commonWords.add("in");
        commonWords.add("for");
        commonWords.add("is");
        commonWords.add("on");
        commonWords.add("that");
        commonWords.add("by");
        commonWords.add("with");
        commonWords.add("this");
        commonWords.add("i");
        new Handler();
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateInputView() {
        // Speech request for free-form text with English as the language preference and at most 3
        // results.
        voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
        voiceIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);

        // Cleared before the theme switch; a themeIndex outside 0 to 13 leaves both of them null.
        rootLayout = null;
        keyboardView = null;

        // Each case inflates a different theme layout, and each of those layouts holds the
        // keyboard view under the id input_kepd, so the rest of this method is the same for every
        // theme.
        themeIndex = prefs.getInt(getResources().getString(R.string.theme_pref), 2);
        switch (themeIndex) {
            case 0:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 1:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_1, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 2:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_2, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 3:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_3, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 4:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_4, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 5:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_5, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 6:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_6, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 7:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_7, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 8:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_8, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 9:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_9, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 10:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_10, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 11:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_11, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 12:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_12, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
            case 13:
                rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_13, null);
                keyboardView = rootLayout.findViewById(R.id.input_kepd);
                break;
        }

        // From here on every key press, release, text output and swipe from the view is delivered
        // to this service.
        keyboardView.setOnKeyboardActionListener(this);

        // Read before the view is shown because onKey and onPress consult these flags from the
        // first keystroke. predictionEnabled is left to onStartInput, which has already chosen it
        // for the field (off in password, e-mail, URI, filter and web fields).
        loadVibrateSoundPrefs(prefs);
        // Preview and autoComplete are read here for the same reason as the feedback flags above.
        loadKeyPreviewPref();
        loadAutoCompletePref();

        languageButton = rootLayout
                .findViewById(R.id.btn_switch_language);
        suggestionList = rootLayout.findViewById(R.id.prediction);
        // Suggestions scroll sideways in a single row.
        suggestionList.setLayoutManager(new LinearLayoutManager(MainSftKeybrd.this, LinearLayoutManager.HORIZONTAL, false));

        suggestions = new ArrayList<>();
        topButtonsLayout = rootLayout.findViewById(R.id.buttons_top);

        // Needs languageButton and keyboardView, both found above: it sets the layout for the
        // saved language and relabels the button.
        updateKeyboardForLanguage();

        // Builds the candidate area, which also styles languageButton for the theme, so it must
        // run after the button has been found.
        setCandidatesView(onCreateCandidatesView());
        keyboardView.setPreviewEnabled(false);
        // The popup is attached to the keyboard view and given the full window width and the root
        // layout's height at this moment.
        emoticonPopup = new l(keyboardView, MainSftKeybrd.this);
        emoticonPopup.k.
                getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new h(emoticonPopup));
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = rootLayout.getHeight();
        emoticonPopup.setWidth(width);
        emoticonPopup.setHeight(height);

        settingsButton = rootLayout.findViewById(R.id.btn_settings);
        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openSettings();
            }
        });
        currentPackageName = getCurrentInputEditorInfo().packageName;
        settingsButton = rootLayout.findViewById(R.id.btn_settings);

        // A fresh banner is created for each built view and put into its container after clearing
        // it, so the container holds only this banner.
        AdView banner = new AdView(getApplicationContext());
        banner.setAdSize(c.e.b.a.a.f.a);
        banner.setAdUnitId(getApplicationContext().getString(R.string.sheyte_banner_on_keyboard));
        c.e.b.a.a.e_2.a_2 adRequestBuilder = new c.e.b.a.a.e_2.a_2();
        banner.a(new c.e.b.a.a.e_2(adRequestBuilder));
        FrameLayout bannerContainer = rootLayout.findViewById(R.id.bidmedaibanner_containerd);
        bannerContainer.removeAllViews();
        bannerContainer.addView(banner);

        micButton = rootLayout.findViewById(R.id.mic);
        micButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("LongLogTag")
            public void onClick(View v) {
                // Asks installed recognizers, through an ordered broadcast, which languages they
                // support; SpeechLanguageReceiver stores the answer when the broadcast completes.
                Intent intent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);

                BroadcastReceiver languageReceiver = new SpeechLanguageReceiver();
                sendOrderedBroadcast(intent, null, languageReceiver, null, Activity.RESULT_OK, null, null);

                // first installed input method whose id names the voice search service
                String switchIME = null;
                for (InputMethodInfo imi : inputMethodManager.getInputMethodList()) {
                    String id = imi.getId();
                    if (id.contains("com.google.android.voicesearch")) {
                        switchIME = id;
                        break;
                    }
                }

                if (switchIME != null) {
                    // Switching needs the token of this input method's window; the system then
                    // replaces this keyboard with the voice input method found above.
                    inputMethodManager.setInputMethod(getWindow().getWindow().getAttributes().token, switchIME);
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry! \nThis device dos'nt support Voice Typing!", Toast.LENGTH_SHORT).show();
                }
            }

        });
        emoticonButton = rootLayout.findViewById(R.id.btn_insert_emoticon);

        emoticonButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showEmoticonPopup();
            }

        });

        themeButton = rootLayout.findViewById(R.id.btn_theme);
        themeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The theme screen is an activity, which a service can start only with
                // FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(getApplicationContext(), ActiThemeActivtySt.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

        copyButton = rootLayout.findViewById(R.id.btn_cpyText);
        copyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Copies the whole field: the editor selects everything from 0 to the text length,
                // the selection is read back and put on the clipboard as plain text. The selection
                // stays in the editor afterwards. When the extracted text or its text is null
                // nothing happens and no toast is shown.
                ExtractedText extractedText = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
                if (extractedText != null) {
                    CharSequence currentText = extractedText.text;
                    if (currentText != null) {
                        int length = currentText.length();
                        getCurrentInputConnection().setSelection(0, length);
                        CharSequence allText = getCurrentInputConnection().getSelectedText(0);
                        String toastText = "Nothing to copy";
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                        if (allText != null) {
                            ClipData clip = ClipData.newPlainText("newtext", allText.toString());
                            clipboard.setPrimaryClip(clip);
                            toastText = "Text Copied";
                        } else
                            toastText = "Nothing to copy";
                        Toast.makeText(MainSftKeybrd.this, toastText, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        final ImageView hideBtn = rootLayout
                .findViewById(R.id.keybrd_btn_hide);
        hideBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The composing word (the top suggestion with autoComplete) is committed before
                // hiding so the typed letters stay in the field.
                commitTypedWord();
                requestHideSelf(0);
                keyboardView.closing();
            }
        });
        languageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Number, date and phone fields keep numericKeyboard, so language switching is
                // ignored there.
                if (specialInputType) {
                    return;
                }
                // Toggles between the two languages. The switch methods relabel the button.
                if (inputLanguage == 1) {
                    switchToArabic(KEYCODE_LANGUAGE_SWITCH_TO_ARABIC);
                } else {
                    switchToEnglish(KEYCODE_LANGUAGE_SWITCH_TO_ENGLISH);
                }
            }
        });

        return rootLayout;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Central dispatch for every key: word separators finish the composing word, code 10 runs
        // the editor's action, negative codes switch layouts or run commands, and everything else
        // is a character for handleCharacter. The cast truncates the code to a char before the
        // separator lookup.
        if (wordSeparators.contains(String.valueOf((char) primaryCode))) {

            // Separators also listed in specialSeparators are typed like other characters, so
            // handleCharacter finishes the word before committing them and applies the shift
            // state.
            if (specialSeparators.contains(String.valueOf((char) primaryCode))) {
                handleCharacter(primaryCode);
                keyboardView.getKeyboard();

            } else {

                if (vibrateEnabled)
                    vibrateKey();
                if (soundEnabled)
                    playKeySound();

                // As in handleCharacter: the typed word, or the top suggestion with autoComplete.
                commitTypedWord();

                // Example: the digit 7 has code 55, and KEYCODE_0 + 55 - 48 gives KEYCODE_7; other
                // separators are committed as text, and code 10 is sent as an Enter key event.
                if (primaryCode != 10) {
                    if (primaryCode >= 48 && primaryCode <= 57) {
                        // digits are sent as KEYCODE_0..KEYCODE_9 key events
                        sendKeyPress(KeyEvent.KEYCODE_0 + primaryCode - 48);
                    } else {
                        getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
                    }
                } else {
                    sendKeyPress(KeyEvent.KEYCODE_ENTER);
                }
                // Space or punctuation may begin a new sentence, so the auto-capital shift is
                // worked out again.
                updateShiftState(getCurrentInputEditorInfo());
            }
        } else {
            if (primaryCode == 10) {
                if (vibrateEnabled)
                    vibrateKey();
                if (soundEnabled)
                    playKeySound();

                InputConnection ic = getCurrentInputConnection();
                // The mask keeps the action bits and IME_FLAG_NO_ENTER_ACTION, so a field carrying
                // that flag matches none of the action cases and goes to default. Example:
                // IME_ACTION_SEARCH is 3; with the flag 0x40000000 added the value is 0x40000003,
                // which reaches default.
                int actionId = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                        if (predictionEnabled) {
                            // primaryCode is 10 here, which isWordChar rejects, so the composing
                            // word is finished (the top suggestion with autoComplete, otherwise
                            // the letters as typed) before the editor action runs; the SEARCH,
                            // SEND, NEXT and DONE cases repeat this.
                            if (!isWordChar(primaryCode)) {
                                if (autoComplete) {
                                    commitCandidate(getCurrentInputConnection(), 0);
                                } else {
                                    getCurrentInputConnection().commitText(composingText, 1);
                                }
                            } else {
                                composingText.append((char) primaryCode);
                                showComposingText();
                            }
                        }
                        // actionId equals IME_ACTION_GO in this case, so the editor gets the same
                        // action it declared.
                        ic.performEditorAction(actionId);
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        if (predictionEnabled) {
                            if (!isWordChar(primaryCode)) {
                                if (autoComplete) {
                                    commitCandidate(getCurrentInputConnection(), 0);
                                } else {
                                    getCurrentInputConnection().commitText(composingText, 1);
                                }
                            } else {
                                composingText.append((char) primaryCode);
                                showComposingText();
                            }
                        }
                        ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (predictionEnabled) {
                            if (!isWordChar(primaryCode)) {
                                if (autoComplete) {
                                    commitCandidate(getCurrentInputConnection(), 0);
                                } else {
                                    getCurrentInputConnection().commitText(composingText, 1);
                                }

                            } else {
                                composingText.append((char) primaryCode);
                                showComposingText();
                            }
                        }
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        if (predictionEnabled) {
                            if (!isWordChar(primaryCode)) {
                                if (autoComplete) {
                                    commitCandidate(getCurrentInputConnection(), 0);
                                } else {
                                    getCurrentInputConnection().commitText(composingText, 1);
                                }
                            } else {
                                composingText.append((char) primaryCode);
                                showComposingText();
                            }
                        }
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                        if (predictionEnabled) {
                            try {

                                if (!isWordChar(primaryCode)) {
                                    if (autoComplete) {
                                        commitCandidate(getCurrentInputConnection(), 0);
                                    } else {
                                        getCurrentInputConnection().commitText(composingText, 1);
                                    }
                                } else {
                                    composingText.append((char) primaryCode);
                                    showComposingText();
                                }
                                // With prediction on, the action runs inside the try and the break
                                // below skips the second call; with prediction off control falls
                                // past the if and only the call after it runs.
                                ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                        break;
                    default:

                        // No editor action is declared, so the word is committed as typed and the
                        // newline itself is inserted as text.
                        if (!predictionEnabled) {
                            getCurrentInputConnection().commitText(composingText, 1);
                            commitCodePoint(primaryCode);
                        } else {
                            try {
                                if (isWordChar(primaryCode)) {
                                    composingText.append((char) primaryCode);

                                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                                    showComposingText();
                                } else {
                                    if (autoComplete) {

                                        getCurrentInputConnection();
                                    } else {

                                        getCurrentInputConnection();
                                    }
                                    getCurrentInputConnection().commitText(composingText, 1);
                                    commitCodePoint(primaryCode);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                }
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {

                try {
                    // Reads the whole field to decide the shift state and whether to delete; an
                    // empty field skips handleBackspace, and a null extracted text throws, which
                    // the outer catch answers by calling handleBackspace anyway.
                    ExtractedText extractedText = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
                    String extracted = extractedText.text.toString();
                    int textLength = extracted.length();
                    // For inputLanguage 1 outside e-mail fields the shift follows emptiness:
                    // shifted for an empty field so the first letter is a capital, unshifted
                    // otherwise.
                    if (inputLanguage == 1 && !composingDisabled) {
                        try {

                            if (textLength > 0) {
                                keyboardView.setShifted(false);
                            } else {
                                keyboardView.setShifted(true);
                            }
                        } catch (Exception e) {
                            keyboardView.setShifted(true);
                        }
                    }

                    if (!extracted.equals(""))
                        handleBackspace(primaryCode);
                    else if (composingDisabled)
                        keyboardView.setShifted(false);
                } catch (Exception e) {
                    handleBackspace(primaryCode);
                }
            } else if (primaryCode == KEYCODE_DOT_COM) {
                // Each domain key inserts a fixed suffix through onText, which finishes the
                // composing word first.
                commitDotCom();
            } else if (primaryCode == KEYCODE_DOT_GO_US) {
                commitDotGoUs();
            } else if (primaryCode == KEYCODE_DOT_GOV) {
                commitDotGov();
            } else if (primaryCode == KEYCODE_DOT_EDU) {
                commitDotEdu();
            } else if (primaryCode == KEYCODE_DOT_OR_US) {
                commitDotOrUs();
            } else if (primaryCode == KEYCODE_DOT_US) {
                commitDotUs();
            } else if (primaryCode == KEYCODE_DOT_NET) {
                commitDotNet();
            } else if (primaryCode == KEYCODE_DOT_ORG) {
                commitDotOrg();
            } else if (primaryCode == KEYCODE_DOT_CO_US) {
                commitDotCoUs();
            } else if (primaryCode == -101) {
                if (vibrateEnabled)
                    vibrateKey();
                if (soundEnabled)
                    playKeySound();

                // Only leaves arabicShiftKeyboard for arabicKeyboard; on any other layout this key
                // gives feedback and nothing else.
                if (keyboardView != null && keyboardView.getKeyboard() == arabicShiftKeyboard) {
                    keyboardView.setKeyboard(arabicKeyboard);
                    altKeyboardActive = false;
                }

            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                if (vibrateEnabled)
                    vibrateKey();
                if (soundEnabled)
                    playKeySound();

                if (keyboardView != null) {
                    // Shift cycles layouts by the identity of the current keyboard. Both chains
                    // below test current as captured before any change, so a layout switched by
                    // the first chain is not switched again by the second.
                    Keyboard current = keyboardView.getKeyboard();
                    if (current == engKeypadA) {
                        // shifted means engKeypadA was auto-shifted by updateShiftState or
                        // updateKeyboardForLanguage, and the key clears that; otherwise it moves
                        // to engKeypadB, or engKeypadC while composingDisabled.
                        if (shifted) {
                            keyboardView.setKeyboard(engKeypadA);
                            keyboardView.setShifted(false);
                            autoCapitalize = false;
                            shifted = false;
                        } else {
                            if (composingDisabled) {
                                keyboardView.setKeyboard(engKeypadC);
                            } else {
                                keyboardView.setKeyboard(engKeypadB);
                            }
                            autoCapitalize = false;
                        }
                    } else if (current == engKeypadB) {
                        keyboardView.setKeyboard(engKeypadA);
                        autoCapitalize = false;
                    } else if (current == engSymbolsKeyboard) {
                        if (specialInputType) {
                            keyboardView.setKeyboard(numericKeyboard);
                        } else {
                            keyboardView.setKeyboard(engSymbolsKeyboard2);
                        }
                    }

                    // engKeypadAEmail and engKeypadC swap; the return ends onKey after clearing an
                    // auto-shift so the else-if chain is not reached.
                    if (current == engKeypadAEmail) {
                        if (shifted) {
                            keyboardView.setKeyboard(engKeypadAEmail);
                            keyboardView.setShifted(false);
                            autoCapitalize = false;
                            shifted = false;
                            return;
                        }
                        keyboardView.setKeyboard(engKeypadC);
                        autoCapitalize = false;
                    } else if (current == engKeypadC) {
                        keyboardView.setKeyboard(engKeypadAEmail);
                        autoCapitalize = false;
                    } else if (current == null) {
                        if (specialInputType) {
                            keyboardView.setKeyboard(numericKeyboard);
                        } else {
                            keyboardView.setKeyboard(null);
                        }
                    } else if (current == engSymbolsKeyboard2) {
                        if (specialInputType) {
                            keyboardView.setKeyboard(numericKeyboard);
                        } else {
                            keyboardView.setKeyboard(engSymbolsKeyboard);
                        }
                    } else if (current == arabicSymbolsKeyboard1) {
                        if (specialInputType) {
                            keyboardView.setKeyboard(numericKeyboard);
                        } else {
                            keyboardView.setKeyboard(arabicSymbolsKeyboard2);
                        }
                    } else if (current == arabicSymbolsKeyboard2) {
                        if (specialInputType) {
                            keyboardView.setKeyboard(numericKeyboard);
                        } else {
                            keyboardView.setKeyboard(arabicSymbolsKeyboard1);
                        }
                    } else if (current == arabicKeyboard) {
                        keyboardView.setKeyboard(arabicShiftKeyboard);
                        altKeyboardActive = true;
                    } else if (current == arabicShiftKeyboard) {
                        keyboardView.setKeyboard(arabicKeyboard);
                        altKeyboardActive = false;
                    } else if (current == arabicEmailKeyboard) {
                        keyboardView.setKeyboard(arabicEmailKeyboard2);
                    } else if (current == arabicEmailKeyboard2) {
                        keyboardView.setKeyboard(arabicEmailKeyboard);
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                // Cancel finishes the word, then hides the keyboard.
                commitTypedWord();
                requestHideSelf(0);
                keyboardView.closing();
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                if (vibrateEnabled)
                    vibrateKey();
                if (soundEnabled)
                    playKeySound();

                if (keyboardView != null) {
                    // From any of the three symbol pages this returns to letters
                    // (arabicEmailKeyboard while composingDisabled, else arabicKeyboard); from any
                    // other layout, including the eng* letters, it opens arabicSymbolsKeyboard1,
                    // or numericKeyboard in number fields.
                    Keyboard current = keyboardView.getKeyboard();
                    if (current == arabicSymbolsKeyboard1
                            || current == arabicSymbolsKeyboard2
                            || current == urduSymbolsKeyboard) {
                        if (composingDisabled) {
                            current = arabicEmailKeyboard;
                        } else {
                            current = arabicKeyboard;
                        }
                    } else {
                        if (specialInputType) {
                            current = numericKeyboard;
                        } else {
                            current = arabicSymbolsKeyboard1;
                        }
                    }
                    // The first arabic symbols page always opens unshifted.
                    if (current == arabicSymbolsKeyboard1) {
                        arabicSymbolsKeyboard1.setShifted(false);
                    }
                    keyboardView.setKeyboard(current);
                    if (altKeyboardActive) {
                        altKeyboardActive = false;
                    }
                }
            } else if (primaryCode == -11) {
                if (vibrateEnabled)
                    vibrateKey();
                if (soundEnabled)
                    playKeySound();

                // Shows the English shift layout and sets autoCapitalize, which stops the
                // capital-letter check in the final branch from dropping back to lower case after
                // one letter; updateShiftState returns early while engKeypadShift is shown, so the
                // flag holds until another layout is chosen.
                if (!composingDisabled) {
                    keyboardView.setKeyboard(engKeypadShift);
                } else {
                    keyboardView.setKeyboard(engKeypadShiftEmail);
                }
                autoCapitalize = true;
            } else if (primaryCode == -12) {
                // Returns to the lower-case English letters, with feedback, through
                // updateShiftKeyboard.
                updateShiftKeyboard(primaryCode);
            } else if (primaryCode == KEYCODE_LANGUAGE_SWITCH_TO_ENGLISH) {
                if (vibrateEnabled)
                    vibrateKey();
                if (soundEnabled)
                    playKeySound();
                switchToEnglish(primaryCode);
            } else if (primaryCode == KEYCODE_LANGUAGE_SWITCH_TO_ARABIC) {
                // switchToArabic gives its own key feedback.
                switchToArabic(primaryCode);
            } else if (primaryCode == KEYCODE_ALT_KEYBOARD) {
                if (vibrateEnabled)
                    vibrateKey();
                if (soundEnabled)
                    playKeySound();

                if (keyboardView != null) {
                    // Only some layouts react: arabicKeyboard and arabicEmailKeyboard go to their
                    // alternates and set altKeyboardActive, and arabicSymbolsAlt returns to the
                    // alternate letters and clears it.
                    Keyboard current = keyboardView.getKeyboard();
                    if (current == arabicKeyboard) {
                        keyboardView.setKeyboard(arabicShiftKeyboard);
                        altKeyboardActive = true;
                    }
                    if (current == arabicEmailKeyboard) {
                        keyboardView.setKeyboard(arabicEmailKeyboard2);
                        altKeyboardActive = true;
                    } else if (current == emojiKeyboard) {
                        keyboardView.setKeyboard(emojiKeyboard);
                    } else if (current == arabicSymbolsAlt) {
                        if (composingDisabled) {
                            keyboardView.setKeyboard(arabicEmailKeyboard2);
                        } else {
                            keyboardView.setKeyboard(arabicShiftKeyboard);
                        }
                        altKeyboardActive = false;
                    }
                }
            } else if (primaryCode == KEYCODE_SYMBOLS_KEYBOARD) {
                if (vibrateEnabled)
                    vibrateKey();
                if (soundEnabled)
                    playKeySound();

                if (keyboardView != null) {
                    // Opens the first English symbols page, or numericKeyboard in number, date and
                    // phone fields.
                    keyboardView.getKeyboard();
                    if (specialInputType) {
                        keyboardView.setKeyboard(numericKeyboard);
                    } else {
                        keyboardView.setKeyboard(engSymbolsKeyboard);
                    }
                }
            } else if (primaryCode == KEYCODE_URDU_SYMBOLS_KEYBOARD) {
                if (vibrateEnabled) {
                    vibrateKey();
                }
                if (soundEnabled) {
                    playKeySound();
                }
                // Same rule as the symbols key, but for urduSymbolsKeyboard.
                if (keyboardView != null) {
                    keyboardView.getKeyboard();
                    if (specialInputType) {
                        keyboardView.setKeyboard(numericKeyboard);
                    } else {
                        keyboardView.setKeyboard(urduSymbolsKeyboard);
                    }
                }
            } else if (primaryCode == KEYCODE_EMOJI_KEYBOARD) {
                if (vibrateEnabled) {
                    vibrateKey();
                }
                if (soundEnabled) {
                    playKeySound();
                }
                if (keyboardView != null) {
                    keyboardView.getKeyboard();
                    keyboardView.setKeyboard(emojiKeyboard);
                }
            } else if (primaryCode == KEYCODE_ALT_SYMBOLS || primaryCode == KEYCODE_ALT_SYMBOLS_2) {
                if (keyboardView != null) {
                    keyboardView.getKeyboard();
                    // arabicSymbolsAlt is its own instance of the layout file also used for
                    // arabicSymbolsKeyboard2, so the alt key can recognise it by identity.
                    keyboardView.setKeyboard(arabicSymbolsAlt);
                }
            } else if (primaryCode == -16) {
                openSettings();
            } else if (primaryCode == KEYCODE_EMOJI) {
                showEmoticonPopup();
            } else if (primaryCode == KEYCODE_SETTINGS) {
                // openSettings adds FLAG_ACTIVITY_NEW_TASK, without which a service cannot start it.
                openSettings();
            } else {
                // A capital A to Z typed while autoCapitalize is false returns to the lower-case
                // layout, making shift one-shot; likewise an alternate arabic layout goes back to
                // its base before the character is typed.
                if (primaryCode >= 'A' && primaryCode <= 'Z' && autoCapitalize == false)
                    updateShiftKeyboard(primaryCode);
                if (altKeyboardActive) {
                    if (composingDisabled) {
                        keyboardView.setKeyboard(arabicEmailKeyboard);
                    } else {
                        keyboardView.setKeyboard(arabicKeyboard);
                    }
                    altKeyboardActive = false;
                }
                handleCharacter(primaryCode);
            }
        }
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        // Runs for each new field before the view is shown: drops the composing word, picks
        // currentKeyboard and the flags from the field's input class and variation, then relabels
        // currentKeyboard's enter key from imeOptions.
        super.onStartInput(attribute, restarting);

        currentEditorInfo = attribute;

        // The previous field's word is dropped here without being committed.
        composingText.setLength(0);
        resetCandidates();

        if (!restarting) {
            metaState = 0;
        }

        // Reset to defaults so the class and variation checks below start from the same state for
        // every field.
        predictionEnabled = true;
        completionMode = false;
        completionInfos = null;

        // Only the class bits are compared. Example: an e-mail field has inputType 0x21,
        // TYPE_CLASS_TEXT (0x1) plus TYPE_TEXT_VARIATION_EMAIL_ADDRESS (0x20), and masking leaves
        // 1, the text case.
        int inputClass = currentEditorInfo.inputType & InputType.TYPE_MASK_CLASS;

        switch (inputClass) {
            case InputType.TYPE_CLASS_TEXT:
                this.specialInputType = false;

                currentKeyboard = inputLanguage == 0 ? arabicKeyboard : engKeypadA;

                // The prediction preference is applied first so the variation checks below can
                // still switch prediction off for this field.
                loadPredictionPref();

                inputVariation = currentEditorInfo.inputType & InputType.TYPE_MASK_VARIATION;

                if (inputVariation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                        inputVariation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    predictionEnabled = false;
                }

                if (inputVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                        inputVariation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS ||
                        inputVariation == InputType.TYPE_TEXT_VARIATION_URI ||
                        inputVariation == InputType.TYPE_TEXT_VARIATION_FILTER) {
                    predictionEnabled = false;
                }

                if (inputVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                        inputVariation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
                    // Composing stays off in e-mail fields, so characters go straight to the
                    // editor and the suggestion list is hidden.
                    composingDisabled = true;
                    // The e-mail layout is the one shown, so its enter key gets the label below.
                    currentKeyboard = inputLanguage == 0 ? arabicEmailKeyboard : engKeypadAEmail;
                    hideCandidates();
                } else {
                    composingDisabled = false;
                }

                // Fields asking for auto-complete get no dictionary prediction; completionMode is
                // turned on only when the service is fullscreen.
                if ((currentEditorInfo.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    predictionEnabled = false;
                    completionMode = isFullscreenMode();
                }

                if (inputVariation == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                    // Web fields get no prediction; when engKeypadA is showing, the cursor caps
                    // mode is read here and the view is left unshifted outside e-mail fields.
                    predictionEnabled = false;

                    if (currentEditorInfo != null &&
                            keyboardView != null &&
                            engKeypadA == keyboardView.getKeyboard()) {

                        EditorInfo ei = getCurrentInputEditorInfo();

                        int caps = 0;
                        if (ei != null && ei.inputType != InputType.TYPE_NULL) {
                            InputConnection ic = getCurrentInputConnection();
                            caps = ic.getCursorCapsMode(currentEditorInfo.inputType);
                        }
                        autoCapitalize = caps != 0;
                        if (currentEditorInfo.inputType == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                            autoCapitalize = false;
                        }
                        if (!composingDisabled) {
                            keyboardView.setShifted(false);
                        }
                    }
                } else {
                    updateShiftState(currentEditorInfo);
                }
                break;
            // Number, date/time and phone fields use numericKeyboard and mark specialInputType,
            // which makes the layout keys and the language button keep that keyboard.
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
            case InputType.TYPE_CLASS_PHONE:
                specialInputType = true;
                currentKeyboard = numericKeyboard;
                altKeyboardActive = false;
                break;
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                currentKeyboard = inputLanguage == 0 ? arabicEmailKeyboard : engKeypadAEmail;
                composingDisabled = true;
                break;
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                currentKeyboard = inputLanguage == 0 ? arabicEmailKeyboard : engKeypadAEmail;
                composingDisabled = true;
                break;
            default:
                // Other classes, including TYPE_NULL (0), keep composingDisabled as it was for the
                // previous field when choosing currentKeyboard.
                specialInputType = false;

                if (inputLanguage == 0) {
                    if (composingDisabled) {
                        currentKeyboard = arabicEmailKeyboard;
                    } else if (!composingDisabled) {
                        currentKeyboard = arabicKeyboard;
                    }
                } else {
                    if (composingDisabled) {
                        currentKeyboard = engKeypadAEmail;
                    } else if (!composingDisabled) {
                        currentKeyboard = engKeypadA;
                    }
                }

                try {
                    // A failure in updateShiftState is only logged, so the enter-key setup below
                    // still runs.
                    updateShiftState(attribute);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

        Resources resources = getResources();
        int imeOptions = currentEditorInfo.imeOptions;
        Keyboard.Key enterKey = currentKeyboard.enterKey;
        // A layout whose enterKey is null keeps the key as its XML defines it.
        if (enterKey != null) {
            // set the action key label and icon
            switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                case EditorInfo.IME_ACTION_GO:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(R.string.label_go_key);
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(R.string.label_next_key);
                    break;
                // Search and the default case show an icon with no label; the text cases clear any
                // icon so the label is drawn.
                case EditorInfo.IME_ACTION_SEARCH:
                    enterKey.icon = resources.getDrawable(R.mipmap.search);
                    enterKey.label = null;
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(R.string.label_send_key);
                    break;
                default:
                    enterKey.icon = resources.getDrawable(R.mipmap.next);
                    enterKey.label = null;
                    break;
            }
        }
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        // Runs each time the keyboard is shown for a field: closes the emoticon popup, re-reads
        // the saved language and applies it, and rebuilds the whole view when the theme-selected
        // flag is set.
        super.onStartInputView(attribute, restarting);

        currentEditorInfo = attribute;

        if (emoticonPopup.isShowing()) {
            emoticonPopup.dismiss();
        }

        currentPackageName = getCurrentInputEditorInfo().packageName;

        System.out.print("package name of selected app ==> " + currentPackageName);

        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Re-read so a language stored in preferences since the view was built is applied to this
        // field.
        inputLanguage = prefs.getInt("INPUT_LANGUAGE", 0);
        updateKeyboardForLanguage();

        SharedPrefs sharedPrefs = SharedPrefs.instance;
        String themeSelectedKey = getResources().getString(R.string.theme_selected_pref);
        Context applicationContext = getApplicationContext();
        // Created on first use when SharedPrefs has no preferences yet.
        if (sharedPrefs.prefs == null) {
            sharedPrefs.prefs = applicationContext.getSharedPreferences(
                    applicationContext.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }

        // When the theme-selected flag in the app's private preferences is true, the view is
        // rebuilt for the stored theme and installed with setInputView; the flag is then written
        // false, so the rebuild happens once per change.
        if (sharedPrefs.prefs.getBoolean(themeSelectedKey, false)) {
            rootLayout.removeAllViews();
            prefs.getInt(getResources().getString(R.string.theme_pref), 2);

            switch (SharedPrefs.instance.getIntPref(getResources().getString(R.string.theme_pref), 2, getApplicationContext())) {
                case 0:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 1:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_1, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 2:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_2, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 3:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_3, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 4:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_4, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 5:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_5, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 6:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_6, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 7:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_7, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 8:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_8, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 9:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_9, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 10:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_10, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 11:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_11, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 12:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_12, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
                case 13:
                    rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bg_theme_13, null);
                    keyboardView = rootLayout.findViewById(R.id.input_kepd);
                    break;
            }

            // onCreateInputView inflates and wires a fresh layout for the theme in prefs, and
            // setInputView swaps it in as the displayed view.
            setInputView(onCreateInputView());
            keyboardView.closing();
        }
        SharedPrefs.instance.putBooleanPref(getResources().getString(R.string.theme_selected_pref), Boolean.FALSE, getApplicationContext());
    }

    // KeyboardView.OnKeyboardActionListener

    @Override
    public void onText(CharSequence text) {
        // Receives whole strings from text-output keys and from the domain-suffix helpers. The
        // batch edit makes the finished word and the new text one change for the editor. Example:
        // after typing site, the .com key commits suggestions[0], or site when there are none,
        // followed by .com.
        if (vibrateEnabled)
            vibrateKey();
        if (soundEnabled)
            playKeySound();
        InputConnection ic = this.getCurrentInputConnection();
        if (ic == null)
            return;
        ic.beginBatchEdit();
        commitCandidate(ic, 0);
        // 1 leaves the cursor after the text, so typing goes on after it.
        ic.commitText(text, 1);
        ic.endBatchEdit();
        updateShiftState(getCurrentInputEditorInfo());
    }

    public void pickSuggestion(int index) {

        // In completion mode the editor's own CompletionInfo at index is committed and the strip
        // gets a new adapter; otherwise ADD_SPACE is set so commitCandidate adds a space after
        // suggestions[index].
        if (completionMode && completionInfos != null && index >= 0
                && index < completionInfos.length) {
            CompletionInfo ci = completionInfos[index];
            System.out.println("ci ->->->> " + ci);
            getCurrentInputConnection().commitCompletion(ci);
            if (suggestionAdapter != null) {
                suggestionAdapter.words.clear();
                suggestionAdapter.a.b();
            }
            suggestionAdapter = new SuggestionAdapter(suggestions, this,
                    buttonBackground, suggestionTextColor);
            suggestionList.setAdapter(suggestionAdapter);
            updateShiftState(getCurrentInputEditorInfo());
            return;
        }
        if (composingText.length() > 0) {
            System.out.println("index " + index);
            pendingSeparator = ADD_SPACE;
            commitCandidate(getCurrentInputConnection(), index);
        } else if (composingText.length() == 0) {
            System.out.println("index " + index);
            pendingSeparator = ADD_SPACE;
            commitCandidate(getCurrentInputConnection(), index);
        }
    }

    @Override
    public void swipeLeft() {

        // A left swipe deletes one character through handleBackspace, with the same word handling
        // and feedback as a delete.
        handleBackspace(Keyboard.KEYCODE_DELETE);
    }

    @Override
    public void swipeDown() {
        // A downward swipe finishes the word and hides the keyboard, like the hide button.
        commitTypedWord();
        requestHideSelf(0);
        keyboardView.closing();
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void swipeRight() {
        // A right swipe picks the first editor completion, and only in completion mode.
        if (completionMode) {
            pickSuggestion(0);
        }
    }

    /**
     * Shows the base layout for inputLanguage and the field type and relabels languageButton. For
     * inputLanguage 1 in a normal field, an empty editor gets engKeypadA shifted for a capital
     * first letter and a non-empty one unshifted, with shifted recording which; number fields get
     * numericKeyboard in either language.
     */
    public final void updateKeyboardForLanguage() {

        ExtractedText extracted = null;
        int textLength = 0;
        // Any failure, such as no connection or null extracted text, leaves textLength at 0, which
        // is treated as an empty field.
        try {
            extracted = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
            String extractedText = extracted.text.toString();
            textLength = extractedText.length();

        } catch (Exception e) {
        }
        if (!specialInputType) {
            if (inputLanguage == 0) {
                // The button carries the label of the language it switches to.
                languageButton.setText(R.string.eng_ime);
                if (composingDisabled) {
                    keyboardView.setKeyboard(arabicEmailKeyboard);
                    hideCandidates();
                } else {
                    keyboardView.setKeyboard(arabicKeyboard);
                }
            } else {
                languageButton.setText(R.string.label_arabic);
                if (composingDisabled) {
                    hideCandidates();
                    keyboardView.setKeyboard(engKeypadAEmail);
                } else {
                    if (textLength > 0) {
                        keyboardView.setKeyboard(engKeypadA);
                    } else {
                        keyboardView.setKeyboard(engKeypadA);
                        keyboardView.setShifted(true);
                        shifted = true;
                        return;
                    }
                }
                keyboardView.setShifted(false);
                shifted = false;
            }
        } else {
            if (inputLanguage == 0) {
                languageButton.setText(R.string.eng_ime);
            } else {
                languageButton.setText(R.string.label_arabic);
            }
            keyboardView.setKeyboard(numericKeyboard);
        }
    }

    /**
     * Helper to determine if a given character code is a letter or a digit.
     */
    public final boolean isWordChar(int primaryCode) {
        // Character.isLetter on a code point accepts letters of any script, so arabic letters
        // compose into words just as English ones do.
        return Character.isLetter(primaryCode) || Character.isDigit(primaryCode);
    }

    public void saveInputLanguage(int inputLanguage) {
        // commit writes synchronously, and the write also reaches onSharedPreferenceChanged on
        // this service.
        prefsEditor = prefs.edit();
        prefsEditor.putInt("INPUT_LANGUAGE", inputLanguage);
        prefsEditor.commit();
    }

    /**
     * Hands completions to the candidate strip, and shows the candidates view when it has at least
     * one entry. wordChoices is not used; the two flags are only logged.
     */
    public void updateCandidates(List<String> completions, String[][] wordChoices, boolean completionsToShow, boolean typedWordValid) {

        System.out.println("completions>> " + completions);
        System.out.println("wordChoices>> null");
        System.out.println("completions>> " + completionsToShow);
        System.out.println("typedWordValid>> " + typedWordValid);
        // The CandidateView gets the list for drawing, and the candidates area is shown only for a
        // non-null, non-empty list.
        if (candidateView != null) {
            candidateView.suggestions = completions;
            candidateView.invalidate();
        }

        if (completions != null && completions.size() > 0) {
            setCandidatesViewShown(true);
        } else {
            setCandidatesViewShown(false);
        }
    }

    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        // The editor's completions are used only in completionMode; null entries are left out of
        // the strings handed to updateCandidates.
        if (completionMode) {

            this.completionInfos = completions;

            if (completions == null) {
                updateCandidates(null, null, false, false);
                return;
            }

            List<String> stringList = new ArrayList<String>();
            for (CompletionInfo ci : completions) {
                if (ci != null) {
                    stringList.add(ci.getText().toString());
                }
            }

            updateCandidates(stringList, null, true, true);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateCandidatesView() {
        // Builds the candidate area, a CandidateView inside the wordsbar layout, and picks the
        // theme's button background and text colour, which the suggestion adapter and
        // languageButton use; a themeIndex outside 0 to 13 throws IllegalStateException.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.mylayout, null).findViewById(R.id.wordsbar);
        candidateView = new CandidateView(MainSftKeybrd.this);
        candidateView.setService(this);

        // The suggestion list is shown only while a word is being composed outside e-mail fields.
        if (composingText.length() > 0) {
            if (composingDisabled) {
                hideCandidates();
            } else {
                showCandidates();
            }
        } else {
            hideCandidates();
        }

        int textColor;

        switch (themeIndex) {
            case 0:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn1);
                textColor = getResources().getColor(R.color.BlueJay);
                break;
            case 1:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn2);
                textColor = getResources().getColor(R.color.textcrnew22);
                break;
            case 2:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn3);
                textColor = getResources().getColor(R.color.textcrnew23);
                break;
            case 3:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn4);
                textColor = getResources().getColor(R.color.bg_color4);
                break;
            case 4:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn5);
                textColor = getResources().getColor(R.color.bg_color5);
                break;
            case 5:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn6);
                textColor = getResources().getColor(R.color.White);
                break;
            case 6:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn7);
                textColor = getResources().getColor(R.color.bg_color7);
                break;
            case 7:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn8);
                textColor = getResources().getColor(R.color.cr_txtnew8);
                break;
            case 8:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn9);
                textColor = getResources().getColor(R.color.White);
                break;
            case 9:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn_10);
                textColor = getResources().getColor(R.color.White);
                break;
            case 10:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn11);
                textColor = getResources().getColor(R.color.text_cr11);
                break;
            case 11:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn_12);
                textColor = getResources().getColor(R.color.white);
                break;
            case 12:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn_13);
                textColor = getResources().getColor(R.color.bg_color14);
                break;
            case 13:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn_14);
                textColor = getResources().getColor(R.color.white);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + themeIndex);
        }

        suggestionTextColor = textColor;
        try {
            languageButton.setBackground(buttonBackground);
        } catch (NullPointerException e) {

        }
        languageButton.setTextColor(suggestionTextColor);

        // The candidate area fills the width and takes weight 0.5 within its parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 0.5f;
        linearLayout.setLayoutParams(params);

        linearLayout.addView(candidateView);
        return linearLayout;
    }

    @Override
    public void onComputeInsets(InputMethodService.Insets insets) {
        super.onComputeInsets(insets);
        // Outside fullscreen the application's content is inset to the visible top of the keyboard
        // window, so the app lays itself out above everything the keyboard shows.
        if (!isFullscreenMode()) {
            insets.contentTopInsets = insets.visibleTopInsets;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onInitializeInterface() {
        // Layouts are rebuilt on the first call and afterwards only when getMaxWidth differs from
        // lastMaxWidth, since key sizes depend on the width they were built for; an unchanged
        // width returns early and keeps the existing objects.
        if (arabicKeyboard != null) {
            int maxWidth = getMaxWidth();
            if (maxWidth == lastMaxWidth) {
                return;
            }
            lastMaxWidth = maxWidth;
        }
        arabicKeyboard = new KeyboardWithEnterKey(this, R.xml.keypad_arab_a);
        arabicEmailKeyboard = new KeyboardWithEnterKey(this, R.xml.keypad_arabic_email);
        arabicShiftKeyboard = new KeyboardWithEnterKey(this, R.xml.keypad_arab_b);
        arabicEmailKeyboard2 = new KeyboardWithEnterKey(this, R.xml.keypad_arabic_email2);
        arabicSymbolsKeyboard1 = new KeyboardWithEnterKey(this, R.xml.keypad_symbols_arb1);
        arabicSymbolsKeyboard2 = new KeyboardWithEnterKey(this, R.xml.keypad_symbols_arb2);
        urduSymbolsKeyboard = new KeyboardWithEnterKey(this, R.xml.keypad_urdu_symbols);
        engSymbolsKeyboard = new KeyboardWithEnterKey(this, R.xml.keypad_symbols_eng);
        engSymbolsKeyboard2 = new KeyboardWithEnterKey(this, R.xml.keypad_symbols_eng2);
        numericKeyboard = new KeyboardWithEnterKey(this, R.xml.keypad_num);
        engKeypadA = new KeyboardWithEnterKey(this, R.xml.keypad_eng_a);
        engKeypadAEmail = new KeyboardWithEnterKey(this, R.xml.keypad_eng_email);
        engKeypadB = new KeyboardWithEnterKey(this, R.xml.keypad_eng_c);
        engKeypadC = new KeyboardWithEnterKey(this, R.xml.keypad_eng_c_email);
        engKeypadShift = new KeyboardWithEnterKey(this, R.xml.keypad_eng_shift);
        engKeypadShiftEmail = new KeyboardWithEnterKey(this, R.xml.keypad_eng_shift_email);
        emojiKeyboard = new KeyboardWithEnterKey(this, R.xml.keypad_qwerty_emoji);
        // A separate instance even though it reads the same layout file as arabicSymbolsKeyboard2,
        // so identity checks in onKey can tell the two apart.
        arabicSymbolsAlt = new KeyboardWithEnterKey(this, R.xml.keypad_symbols_arb2);
    }

    /**
     * Re-reads the flags. Prediction only when prefPrediction itself changed: a language switch
     * saves INPUT_LANGUAGE here too, and must not turn prediction back on in a field where
     * onStartInput turned it off.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        loadVibrateSoundPrefs(sharedPreferences);
        loadKeyPreviewPref();
        loadAutoCompletePref();
        if ("prefPrediction".equals(key)) {
            loadPredictionPref();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Hardware keys: Back is consumed when the keyboard view handles it, Enter returns false
        // so the editor receives it, Delete goes through onKey while a word is composed, and other
        // keys become characters through handleMetaKey when prediction is on; everything else gets
        // the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                return false;
            case KeyEvent.KEYCODE_DEL:
                if (composingText.length() > 0 && !composingDisabled) {
                    showCandidates();
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                } else {
                    hideCandidates();
                }
                break;
            case KeyEvent.KEYCODE_SPACE:
                // Alt+Space types the word "android"
                if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyPress(KeyEvent.KEYCODE_A);
                        sendKeyPress(KeyEvent.KEYCODE_N);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        sendKeyPress(KeyEvent.KEYCODE_R);
                        sendKeyPress(KeyEvent.KEYCODE_O);
                        sendKeyPress(KeyEvent.KEYCODE_I);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
            // Space without Alt, or with no connection, falls through to here.
            default:
                if (predictionEnabled) {
                    if (handleMetaKey(keyCode, event)) {
                        return true;
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Long presses get the same handling as onKeyDown, key by key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                return false;
            case KeyEvent.KEYCODE_DEL:
                if (composingText.length() > 0 && !composingDisabled) {
                    showCandidates();
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                } else {
                    hideCandidates();
                }
                break;
            case KeyEvent.KEYCODE_SPACE:
                // Alt+Space types the word "android"
                if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyPress(KeyEvent.KEYCODE_A);
                        sendKeyPress(KeyEvent.KEYCODE_N);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        sendKeyPress(KeyEvent.KEYCODE_R);
                        sendKeyPress(KeyEvent.KEYCODE_O);
                        sendKeyPress(KeyEvent.KEYCODE_I);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
            default:
                if (predictionEnabled) {
                    if (handleMetaKey(keyCode, event)) {
                        return true;
                    }
                }
                break;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    public final void sendKeyPress(int keyEventCode) {
        // A full press is a down event followed by an up event for the same code.
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Keeps metaState in step with released modifier keys; handleMetaKey reads it on the next
        // key down.
        if (predictionEnabled) {
            metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    public final boolean handleMetaKey(int keyCode, KeyEvent event) {
        // Turns a hardware key into a character using the tracked shift, alt and sym state and
        // feeds it to onKey. adjustMetaAfterKeypress clears one-shot modifiers once they have been
        // used. Returns false when the key yields no character, there is no connection, or
        // anything throws, leaving the key to the default handling.
        try {
            metaState = MetaKeyKeyListener
                    .handleKeyDown(metaState, keyCode, event);
            int c = event.getUnicodeChar(MetaKeyKeyListener
                    .getMetaState(metaState));
            metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);
            InputConnection ic = getCurrentInputConnection();
            if (c != 0 && ic != null) {
                // A dead key reports its accent with the COMBINING_ACCENT bit set; the mask strips
                // that bit to leave the accent's code point.
                if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
                }
                if (composingText.length() > 0 && !composingDisabled) {
                    showCandidates();
                    // If the last composing character and c combine into another character, the
                    // last character is replaced by the combined one.
                    int last = composingText.charAt(composingText.length() - 1);
                    int combined = KeyEvent.getDeadChar(last, c);
                    if (combined != 0 && combined != last) {
                        composingText.setLength(composingText.length() - 1);
                        c = combined;
                    }
                } else {
                    hideCandidates();
                }
                onKey(c, null);
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration conf) {
        try {
            // The popup is dismissed here; showEmoticonPopup measures it again the next time it is
            // opened.
            if (emoticonPopup.isShowing()) {
                emoticonPopup.dismiss();
            }
        } catch (NullPointerException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        InputConnection ic = getCurrentInputConnection();
        // A word in progress outside e-mail fields is committed as typed before the change is
        // passed on; with no word, or in e-mail fields, only the suggestion list is hidden.
        if (composingText.length() <= 0) {
            try {
                hideCandidates();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!composingDisabled) {
            showCandidates();
            if (ic != null) {
                ic.commitText(composingText, 1);
            }
        } else {
            hideCandidates();
        }
        super.onConfigurationChanged(conf);
    }

    public void openSettings() {
        Intent intent = new Intent(this, Settings_Act.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public class SpeechLanguageReceiver extends BroadcastReceiver {
        protected List<String> supportedLanguages = new ArrayList<String>();

        @Override
        public void onReceive(Context context, Intent intent) {

            // getResultExtras(true) returns an empty bundle instead of null when no recognizer
            // answered, so the key checks below stay safe to call.
            Bundle results = getResultExtras(true);
            if (results.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
                String preference = results.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
            }

            if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                supportedLanguages = results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
            }
        }
    }

    /**
     * RecyclerView adapter over the suggestion words; each row inflates row_country and shows one
     * word in the theme's text colour.
     */
    public class SuggestionAdapter extends RecyclerView.d_2 {
        /**
         * Holds the caller's list object itself, so clearing words also empties the list that was
         * passed in.
         */
        public List<String> words;
        public int textColor;

        public SuggestionAdapter(List<String> words, Context context, Drawable buttonBackground, int suggestionTextColor) {
            this.words = words;
            this.textColor = suggestionTextColor;
        }

        @Override
        public RecyclerView.z e(ViewGroup parent, int viewType) {
            // Rows are inflated against the list as parent without being attached, which the
            // recycler does itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country, parent, false);

            return new SuggestionViewHolder(view);
        }

        @Override
        public void d(RecyclerView.z holder, int position) {
            // Binding sets the theme colour and the word at this position.
            if (holder instanceof SuggestionViewHolder) {
                SuggestionViewHolder v = (SuggestionViewHolder) holder;
                v.wordView.setTextColor(textColor);
                v.wordView.setText(words.get(position));
            }
        }

        @Override
        public int a() {
            // The row count is the number of words.
            return words.size();
        }

        public class SuggestionViewHolder extends RecyclerView.z {
            public TextView wordView;

            public SuggestionViewHolder(View view) {
                super(view);
                wordView = view.findViewById(R.id.words);
                wordView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row index picks both the editor completion and the entry in
                        // suggestions. A completion, when there is one, is committed and the
                        // CandidateView reset; then ADD_SPACE is set and commitCandidate finishes
                        // the composing word with the entry at the same index and a space.
                        int index = SuggestionViewHolder.this.e();
                        if (completionMode && completionInfos != null && index >= 0
                                && index < completionInfos.length) {
                            CompletionInfo ci = completionInfos[index];
                            System.out.println("ci ->->->> " + ci);
                            getCurrentInputConnection().commitCompletion(ci);
                            if (candidateView != null) {
                                candidateView.suggestions = CandidateView.EMPTY_SUGGESTIONS;
                                candidateView.selectedIndex = -1;
                                candidateView.touchX = -1;
                                candidateView.touchY = -1;
                                candidateView.invalidate();
                            }
                            updateShiftState(getCurrentInputEditorInfo());
                        }
                        System.out.println("index " + index);
                        pendingSeparator = ADD_SPACE;
                        commitCandidate(getCurrentInputConnection(), index);
                    }
                });
            }
        }
    }

    @Override
    public void onPress(int primaryCode) {
        // Preview bubbles are suppressed for function keys, Enter, Space and code 8204, and shown
        // for other keys only when the preview preference is on; onRelease turns the preview off
        // after every key.
        if (primaryCode == Keyboard.KEYCODE_SHIFT ||
                primaryCode == Keyboard.KEYCODE_MODE_CHANGE ||
                primaryCode == -11 ||
                primaryCode == -12 ||
                primaryCode == KEYCODE_LANGUAGE_SWITCH_TO_ARABIC ||
                primaryCode == KEYCODE_SETTINGS ||
                primaryCode == KEYCODE_LANGUAGE_SWITCH_TO_ENGLISH ||
                primaryCode == 10 ||
                primaryCode == ' ' ||
                primaryCode == KEYCODE_ALT_KEYBOARD ||
                primaryCode == KEYCODE_SYMBOLS_KEYBOARD ||
                primaryCode == -16 ||
                primaryCode == 8204) {
            keyboardView.setPreviewEnabled(false);
        } else {
            try {
                if (keyPreviewEnabled) {
                    keyboardView.setPreviewEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        keyboardView.setPreviewEnabled(false);
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // The word is dropped on leaving the field; because composingText was just cleared, the
        // else branch runs, hiding the candidates and setting specialInputType true until
        // onStartInput sets it for the next field.
        composingText.setLength(0);
        resetCandidates();
        if (composingText.length() > 0) {
            setCandidatesViewShown(true);
            specialInputType = false;
        } else {
            setCandidatesViewShown(false);
            specialInputType = true;
        }
        currentKeyboard = arabicKeyboard;
        if (keyboardView != null) {
            keyboardView.closing();
        }
    }

    /**
     * Deal with the editor reporting movement of its cursor.
     */
    @Override
    public void onUpdateSelection(
            int oldSelStart,
            int oldSelEnd,
            int newSelStart,
            int newSelEnd,
            int candidatesStart,
            int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd);
        // When the cursor leaves the end of the composing region, the word is abandoned:
        // composingText is cleared and finishComposingText keeps the letters in the editor as
        // plain text. Example: composing hel spans 10 to 13; a tap at 5 gives newSelStart 5, not
        // 13, so the reset runs, while ordinary typing keeps the cursor at candidatesEnd.
        try {
            if (predictionEnabled || autoComplete) {
                if (composingText.length() > 0 && (newSelStart != candidatesEnd
                        || newSelEnd != candidatesEnd)) {
                    if (!composingDisabled) {
                        showCandidates();
                        composingText.setLength(0);
                        refreshSuggestions();

                        InputConnection ic = getCurrentInputConnection();
                        if (ic != null) {
                            ic.finishComposingText();
                        }
                    } else {
                        hideCandidates();
                    }
                } else if (composingText.length() == 0) {
                    hideCandidates();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void commitCodePoint(int primaryCode) {
        // Character.toChars yields two UTF-16 units for code points above 0xFFFF, so such
        // characters are committed whole; for example 0x1F600 becomes a surrogate pair.
        getCurrentInputConnection().commitText(String.valueOf(Character.toChars(primaryCode)), 1);
    }

    /**
     * Shows the composing word and looks up completions by its lower-cased form, then hands them to
     * updateCandidates. updateComposingSuggestions fills the strip.
     */
    public final void showComposingText() {
        getCurrentInputConnection().setComposingText(composingText, 1);
        suggestions = dictionary.getWordsWithPrefix(composingText.toString().toLowerCase());
        for (int i = 0; i < suggestions.size(); i++) {
            String suggestion = suggestions.get(i);
            // Each entry is replaced by the result of b.u.a_2.F applied to the typed text and that
            // entry before the list is shown.
            suggestions.set(i, b.u.a_2.F(composingText.toString(), suggestion));
        }
        updateCandidates(suggestions, null, true, true);
    }

    /**
     * Same lookup as showComposingText, but it feeds the suggestion strip through
     * showCompletions. It runs on every letter typed and every backspace inside a word.
     */
    public final void updateComposingSuggestions() {
        suggestions = new ArrayList<String>();
        getCurrentInputConnection().setComposingText(composingText, 1);
        suggestions = dictionary.getWordsWithPrefix(composingText.toString().toLowerCase());
        for (int i = 0; i < suggestions.size(); i++) {
            String suggestion = suggestions.get(i);
            suggestions.set(i, b.u.a_2.F(composingText.toString(), suggestion));
        }

        showCompletions(suggestions, null, true, true);
    }

    /**
     * Replaces the suggestion strip's adapter with one over completions; a null or empty list, or
     * composingDisabled, hides the strip and brings the top buttons back.
     */
    public void showCompletions(List<String> completions, String[][] wordChoices, boolean completionsToShow, boolean typedWordValid) {

        System.out.println("completions>> " + completions);
        System.out.println("wordChoices>> null");
        System.out.println("completions>> " + completionsToShow);
        System.out.println("typedWordValid>> " + typedWordValid);

        if (completions != null && completions.size() > 0) {
            if (composingDisabled) {
                hideCandidates();
                return;
            }
            showCandidates();

            // The old adapter's list is cleared first, so completions must be a different list
            // object from the one the previous adapter holds, or the new adapter would start
            // empty.
            if (suggestionAdapter != null) {
                suggestionAdapter.words.clear();
                suggestionAdapter.a.b();
            }
            suggestionAdapter = new SuggestionAdapter(completions, this,
                    buttonBackground, suggestionTextColor);
            try {
                suggestionList.setAdapter(suggestionAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                hideCandidates();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Outside completion mode, shows a one-entry strip holding just the composing word, or hides
     * the strip when nothing is composed; handleBackspace and onUpdateSelection call it after
     * changing composingText.
     */
    public final void refreshSuggestions() {
        try {
            if (completionMode) {
                return;
            }

            if (composingText.length() <= 0) {
                hideCandidates();
                showCompletions(null, null, false, false);
            } else {
                if (!composingDisabled) {
                    showCandidates();
                    suggestions = new ArrayList<String>();
                    suggestions.add(composingText.toString());
                    showCompletions(suggestions, null, true, true);
                } else {
                    hideCandidates();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadPredictionPref() {
        // prefPrediction defaults to true; turning it off also hides the strip at once.
        predictionEnabled = prefs.getBoolean("prefPrediction", true);
        if (!predictionEnabled) {
            hideCandidates();
        }
    }

    public final void hideCandidates() {
        try {
            if (!suggestionList.equals(null)) {
                // The list and the top button row swap visibility; INVISIBLE keeps the list's
                // space, so the keyboard height does not change.
                suggestionList.setVisibility(View.INVISIBLE);
                topButtonsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public void vibrateKey() {
        // A 70 ms pulse; VibrationEffect is used from API 26 (O), older versions take the duration
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(70, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(70);
        }
    }

    public void playKeySound() {
        final AudioManager audioManager = (AudioManager) this
                .getSystemService(Context.AUDIO_SERVICE);
        // The standard key-click effect at half volume.
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);
    }

    public final void loadVibrateSoundPrefs(SharedPreferences sharedPreferences) {
        // Vibration is read from the preferences passed in and sound from prefs; the change
        // listener is registered on prefs, so both reads use the same preferences.
        vibrateEnabled = sharedPreferences.getBoolean("prefVibrate", false);
        soundEnabled = prefs.getBoolean("prefSound", true);
    }

    public final void loadKeyPreviewPref() {
        keyPreviewEnabled = prefs.getBoolean("prefKeyPreview", true);
    }

    public final void loadAutoCompletePref() {
        // The preference key is looked up exactly as written here, default false.
        autoComplete = prefs.getBoolean("prefAutoComplate", false);
    }

    public final void resetCandidates() {
        // Completion mode leaves the editor's list untouched; otherwise a non-empty composingText
        // shows a one-entry candidate list and an empty one hides the candidates area. Called
        // after every commit and on field start and finish.
        try {
            if (completionMode) {
                return;
            }
            if (composingText.length() > 0) {
                setCandidatesViewShown(true);
                suggestions = new ArrayList<String>();
                suggestions.add(composingText.toString());
                updateCandidates(suggestions, null, true, true);
            } else {
                setCandidatesViewShown(false);
                updateCandidates(null, null, false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the composing word as typed, or with the top suggestion when autoComplete is set.
     */
    public final void commitTypedWord() {
        if (autoComplete) {
            // Index 0 is the top suggestion; commitCandidate falls back to the typed letters when
            // there are no suggestions.
            commitCandidate(getCurrentInputConnection(), 0);
        } else {
            getCurrentInputConnection().commitText(composingText, 1);
        }
    }

    public final void commitCandidate(InputConnection ic, int index) {
        // Finishes the composing word. With nothing composed, or in e-mail fields, it only hides
        // the strip. Otherwise it commits suggestions[index], plus a space when pendingSeparator
        // is ADD_SPACE, or the letters as typed when index is past the list, then clears the word.
        // commitText replaces the editor's composing region, so the letters are not doubled.
        // Example: composing hel with suggestions hello and help, tapping index 1 commits help and
        // a space.
        if (composingText.length() <= 0 || composingDisabled) {
            hideCandidates();
        } else {
            showCandidates();
            if (suggestions != null && suggestions.size() > index) {
                String suggestion = suggestions.get(index);
                if (pendingSeparator == ADD_SPACE) {
                    ic.commitText(suggestion + " ", 1);
                    this.pendingSeparator = "";
                } else {
                    ic.commitText(suggestion, 1);
                }
            } else {
                ic.commitText(composingText, 1);
            }
            composingText.setLength(0);
            resetCandidates();
        }
    }

    /**
     * Shows the English layout (engKeypadAEmail in email fields), relabels the language button and
     * stores inputLanguage 1. The language button calls it while inputLanguage is 0.
     */
    public void switchToEnglish(int keyCode) {
        if (vibrateEnabled)
            vibrateKey();
        if (soundEnabled)
            playKeySound();

        if (keyboardView != null) {
            Keyboard current = keyboardView.getKeyboard();
            if (current != arabicKeyboard && current != arabicShiftKeyboard && current != arabicSymbolsKeyboard1
                    && current != arabicSymbolsKeyboard2 && current != engSymbolsKeyboard && current != engSymbolsKeyboard2 && current != emojiKeyboard) {
                current = urduSymbolsKeyboard;
            }
            // Whatever layout was showing, the result is engKeypadA, or engKeypadAEmail while
            // composingDisabled.
            if (composingDisabled) {
                current = engKeypadAEmail;
            } else {
                current = engKeypadA;
            }
            keyboardView.setKeyboard(current);
            languageButton.setText(R.string.label_arabic);
            saveInputLanguage(1);
            inputLanguage = 1;
            altKeyboardActive = false;
        }
    }

    /**
     * Shows the Arabic layout (arabicEmailKeyboard in email fields), relabels the language button
     * and stores inputLanguage 0.
     */
    public void switchToArabic(int keyCode) {
        if (vibrateEnabled)
            vibrateKey();
        if (soundEnabled)
            playKeySound();

        if (keyboardView != null) {
            Keyboard current = keyboardView.getKeyboard();
            if (current != engKeypadA && current != engKeypadB && current != engKeypadShift
                    && current != engSymbolsKeyboard && current != engSymbolsKeyboard2 && current != emojiKeyboard
                    && current != urduSymbolsKeyboard && current != engKeypadC && current != engKeypadAEmail
                    && current != arabicEmailKeyboard && current != arabicEmailKeyboard2) {
                current = engKeypadShiftEmail;
            }
            // Whatever layout was showing, the result is arabicKeyboard, or arabicEmailKeyboard
            // while composingDisabled.
            if (composingDisabled) {
                current = arabicEmailKeyboard;
            } else {
                current = arabicKeyboard;
            }
            keyboardView.setKeyboard(current);
            languageButton.setText(R.string.eng_ime);
            saveInputLanguage(0);
            inputLanguage = 0;
        }
    }

    public void handleBackspace(int primaryCode) {
        // Repeated deletes less than 80 ms apart get no click or vibration.
        if (System.currentTimeMillis() - lastBackspaceTime > 80) {
            if (vibrateEnabled)
                vibrateKey();
            if (soundEnabled)
                playKeySound();
        }

        // Deletes inside the composing word before touching the editor. Example: with cat
        // composed, one press leaves ca and fresh suggestions; at one letter the word is cleared;
        // with no word, a real DEL key event deletes from the editor.
        int len = composingText.length();
        if (len > 1) {
            if (!composingDisabled) {
                showCandidates();
            } else {
                hideCandidates();
            }
            composingText.delete(len - 1, len);
            updateComposingSuggestions();
        } else if (len > 0) {
            composingText.setLength(0);
            hideCandidates();
            // An empty commitText replaces the one-letter composing region, removing that letter
            // from the field.
            getCurrentInputConnection().commitText("", 0);
            refreshSuggestions();
        } else {
            sendKeyPress(KeyEvent.KEYCODE_DEL);
        }

        if (!composingDisabled) {
            // Deleting back to the start of a sentence may call for a capital again.
            updateShiftState(getCurrentInputEditorInfo());
        }
        // Taken after the work, so the 80 ms gap is measured from the end of this press.
        lastBackspaceTime = System.currentTimeMillis();
    }

    public final void handleCharacter(int charCode) {
        // Types one character. With prediction on in a normal field, letters and digits extend
        // composingText and refresh suggestions, while any other character first finishes the word
        // and is then committed after it. Example: with cat composed, a comma commits cat (or
        // suggestions[0] with autoComplete) and then the comma. Number and e-mail fields, and
        // prediction off, commit the character directly.
        if (vibrateEnabled)
            vibrateKey();
        if (soundEnabled)
            playKeySound();

        // The shifted view upper-cases the code point, so capital output does not depend on the
        // layout's own key codes.
        if (isInputViewShown() && keyboardView.isShifted()) {
            charCode = Character.toUpperCase(charCode);
        }

        if (predictionEnabled) {
            try {
                if (specialInputType || composingDisabled) {
                    commitCodePoint(charCode);
                } else {
                    // The strip is shown only once at least one letter is already composed.
                    if (composingText.length() <= 0 || composingDisabled) {
                        hideCandidates();
                    } else {
                        showCandidates();
                    }
                    if (isWordChar(charCode)) {
                        composingText.append((char) charCode);
                        try {
                            updateComposingSuggestions();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (autoComplete) {
                            commitCandidate(getCurrentInputConnection(), 0);
                        } else {
                            getCurrentInputConnection().commitText(composingText, 1);
                        }
                        commitCodePoint(charCode);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            commitCodePoint(charCode);
        }

        if (!composingDisabled) {
            updateShiftState(getCurrentInputEditorInfo());
        }
    }

    public final void updateShiftState(EditorInfo attribute) {

        // Auto-capitalisation for the English letters only: it returns at once unless
        // inputLanguage is 1 and engKeypadA is showing. The editor's caps mode decides: caps
        // requested shifts the view; otherwise a non-empty field is unshifted and an empty one is
        // shifted unless an earlier call already shifted it.
        if (!
                (
                        inputLanguage == 1 &&
                                attribute != null &&
                                keyboardView != null &&
                                engKeypadA == keyboardView.getKeyboard()
                )
        ) {
            return;
        }
        EditorInfo ei = getCurrentInputEditorInfo();
        int caps = 0;
        if (ei != null && ei.inputType != InputType.TYPE_NULL) {
            InputConnection ic = getCurrentInputConnection();
            // getCursorCapsMode returns non-zero when the editor wants a capital at the cursor,
            // for example after a full stop in a field that capitalises sentences.
            caps = ic.getCursorCapsMode(attribute.inputType);
        }
        autoCapitalize = caps != 0;
        if (!autoCapitalize) {
            try {
                if (composingDisabled) return;
                ExtractedText extracted = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
                String extractedText = extracted.text.toString();
                int textLength = extractedText.length();

                if (textLength > 0) {
                    keyboardView.setShifted(false);
                } else {
                    // With an empty field, a view already marked shifted is unshifted and the flag
                    // cleared below; otherwise the view is shifted and the method returns.
                    if (shifted || composingDisabled) {
                        keyboardView.setShifted(false);
                    } else {
                        keyboardView.setShifted(true);
                        shifted = true;
                        return;
                    }
                }
                shifted = false;
            } catch (NullPointerException e) {
                // When the text cannot be read, the same choice is made as for an empty field.
                if (shifted || composingDisabled) {
                    keyboardView.setShifted(false);
                    shifted = false;
                } else {
                    keyboardView.setShifted(true);
                    shifted = true;
                    return;
                }
            } catch (Exception e) {
                if (shifted || composingDisabled) {
                    keyboardView.setShifted(false);
                    shifted = false;
                } else {
                    keyboardView.setShifted(true);
                    shifted = true;
                    return;
                }
            }
        } else {
            // Caps requested: the view is shifted unless it already is, and shifted records it.
            if (!shifted && !composingDisabled) {
                keyboardView.setShifted(true);
                shifted = autoCapitalize;
            }
        }

    }

    /**
     * Shows the suggestion list in place of the top button row.
     */
    public final void showCandidates() {
        try {
            if (!suggestionList.equals(null)) {
                suggestionList.setVisibility(View.VISIBLE);
                topButtonsLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateShiftKeyboard(int primaryCode) {
        // Returns to the unshifted English letters, the email variant while composingDisabled, and
        // does nothing in number, date and phone fields. Only the -12 key gets feedback here; the
        // capital-letter path in onKey gets it from handleCharacter.
        if (!specialInputType) {
            if (primaryCode == -12) {
                if (vibrateEnabled)
                    vibrateKey();
                if (soundEnabled)
                    playKeySound();
            }
            if (composingDisabled) {
                keyboardView.setKeyboard(engKeypadAEmail);
            } else {
                keyboardView.setKeyboard(engKeypadA);
            }
        }
    }

    public void showEmoticonPopup() {

        // Sizes the popup to the root layout's current width and height and shows it at the bottom
        // of emoticonPopup.k; picking an item commits the composing text followed by the item's c
        // value, with key feedback.
        emoticonPopup.k.
                getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new h(emoticonPopup));
        emoticonPopup.setBackgroundDrawable(null);

        int width = rootLayout.getWidth();
        int height = rootLayout.getHeight();

        emoticonPopup.setWidth(width);
        emoticonPopup.setHeight(height);
        emoticonPopup.showAtLocation(emoticonPopup.k,
                Gravity.BOTTOM, 0, 0);

        emoticonPopup.h = new b_2.b_3() {

            @Override
            public void a(e.a.a.n.a_2 item) {
                if (item != null) {
                    if (vibrateEnabled)
                        vibrateKey();
                    if (soundEnabled)
                        playKeySound();

                    InputConnection ic = getCurrentInputConnection();
                    ic.commitText(new StringBuilder().append(composingText).append(item.c).toString(), 1);

                }
            }
        };

        emoticonPopup.i = new l.b_2() {
        };

        emoticonPopup.j = new l.c_2() {
        };
    }

    /**
     * Each helper sends a fixed suffix through onText, which finishes the composing word before
     * inserting it.
     */
    public final void commitDotCoUs() {
        onText(".co.us");
    }

    public final void commitDotUs() {
        onText(".us");
    }

    public final void commitDotOrUs() {
        onText(".or.us");
    }

    public final void commitDotOrg() {
        onText(".org");
    }

    public final void commitDotNet() {
        onText(".net");
    }

    public final void commitDotEdu() {
        onText(".edu");
    }

    public final void commitDotCom() {
        onText(".com");
    }

    public final void commitDotGov() {
        onText(".gov");
    }

    public final void commitDotGoUs() {
        onText(".go.us");
    }

}
