/*
 * Each test builds one host. Its constructor runs the framework's start-up order once, and key,
 * type and text then act on that one service and field. Every edit the service makes through the
 * wrapped connection posts a selection report to the main looper. The idle at the end of each key
 * press delivers it, so the service sees onUpdateSelection before the next key arrives.
 */
package com.Melrivex.Rtkeybrd;

import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;

/**
 * Drives MainSftKeybrd as Android does, on the typing-test screen's real field: the service is
 * created and initialised, bound to the field, and its input view created and shown. The field's
 * connection plays the parts of the framework that Robolectric leaves out: key events reach the
 * EditText, and selection changes are reported back to the service on the main looper.
 */
public class KeyboardHost {
    public final TstActivityFdsw activity;
    public final EditText field;
    public final MainSftKeybrd service;
    public final EditorInfo editorInfo = new EditorInfo();
    public View inputView;
    /**
     * The last range reported to the service. A composing span of -1 means none, the value
     * BaseInputConnection gives when there is no composing text.
     */
    private int selStart, selEnd, candStart = -1, candEnd = -1;

    public KeyboardHost(int inputType, int imeOptions) {
        activity = Robolectric.buildActivity(TstActivityFdsw.class).setup().get();
        field = activity.textInput;
        // Set before bind(), whose onCreateInputConnection copies the field's input type and
        // options into editorInfo.
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        field.requestFocus();
        service = Robolectric.buildService(MainSftKeybrd.class).create().get();
        // Gives the service's soft-input window a new Binder as its window token before the window
        // is shown. This goes through the private mWindow field and setToken method.
        try {
            Field window = InputMethodService.class.getDeclaredField("mWindow");
            window.setAccessible(true);
            Object softInputWindow = window.get(service);
            Method setToken = softInputWindow.getClass().getDeclaredMethod("setToken", android.os.IBinder.class);
            setToken.setAccessible(true);
            setToken.invoke(softInputWindow, new Binder());
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of being declared.
            throw new AssertionError(e);
        }
        // Follows the framework's order: set up the interface, start input on the field, create
        // and attach the input view, start it with the same editorInfo, then show the window. The
        // idle delivers any posted selection report.
        service.onInitializeInterface();
        bind();
        inputView = service.onCreateInputView();
        service.setInputView(inputView);
        service.onStartInputView(editorInfo, false);
        service.showWindow(true);
        idle();
    }

    /** Binds the field to the service, as the framework does when the field takes focus. */
    public void bind() {
        InputConnection connection = new FieldConnection(field.onCreateInputConnection(editorInfo));
        try {
            // doStartInput is private in InputMethodService; restarting is false, as for a field
            // that has just gained focus.
            Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                    InputConnection.class, EditorInfo.class, boolean.class);
            doStartInput.setAccessible(true);
            doStartInput.invoke(service, connection, editorInfo, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses one key of the keyboard view. */
    public KeyboardHost key(int code) {
        // Uses the press, key, release order KeyboardView gives its listener, and codes holds only
        // the pressed code. The idle delivers this key's selection reports before the next key.
        service.onPress(code);
        service.onKey(code, new int[]{code});
        service.onRelease(code);
        idle();
        return this;
    }

    /** Types each character of text as its key. */
    public KeyboardHost type(String text) {
        for (int i = 0; i < text.length(); i++) {
            // Each char is used as its key code, so type("ab") presses 97 then 98.
            key(text.charAt(i));
        }
        return this;
    }

    public String text() {
        return field.getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reports the field's selection and composing region to the service when they change. */
    private void reportSelection() {
        Editable text = field.getText();
        int newSelStart = Selection.getSelectionStart(text);
        int newSelEnd = Selection.getSelectionEnd(text);
        int newCandStart = BaseInputConnection.getComposingSpanStart(text);
        int newCandEnd = BaseInputConnection.getComposingSpanEnd(text);
        // One key press can post several reports. Only the first that finds a change calls the
        // service, so it hears of each new state once.
        if (newSelStart == selStart && newSelEnd == selEnd && newCandStart == candStart && newCandEnd == candEnd) {
            return;
        }
        // The old values are kept before the fields are overwritten because the callback takes
        // both. Example: a commit that moves the cursor from 0 to 1 with no composing text gives
        // onUpdateSelection(0, 0, 1, 1, -1, -1).
        int oldSelStart = selStart;
        int oldSelEnd = selEnd;
        selStart = newSelStart;
        selEnd = newSelEnd;
        candStart = newCandStart;
        candEnd = newCandEnd;
        service.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, newCandStart, newCandEnd);
    }

    private class FieldConnection extends InputConnectionWrapper {
        /**
         * Reports are posted rather than run inline, so the service gets them after the edit call
         * has returned.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        FieldConnection(InputConnection target) {
            super(target, true);
        }

        /**
         * Passes the edit's result through unchanged and posts a report even when the edit failed;
         * reportSelection drops it if nothing changed.
         */
        private boolean changed(boolean result) {
            handler.post(KeyboardHost.this::reportSelection);
            return result;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Returns the view's dispatch result, which says whether the view handled the event.
            return changed(field.dispatchKeyEvent(event));
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return changed(super.commitText(text, newCursorPosition));
        }

        @Override
        public boolean setComposingText(CharSequence text, int newCursorPosition) {
            return changed(super.setComposingText(text, newCursorPosition));
        }

        @Override
        public boolean finishComposingText() {
            return changed(super.finishComposingText());
        }

        @Override
        public boolean setSelection(int start, int end) {
            return changed(super.setSelection(start, end));
        }

        @Override
        public boolean commitCompletion(android.view.inputmethod.CompletionInfo text) {
            return changed(super.commitCompletion(text));
        }
    }
}
