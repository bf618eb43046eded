package com.Melrivex.Rtkeybrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens the launcher activity from the manifest, then starts the keyboard service on
 * the typing-test screen's field and types the keys given in -Dkeys (default "hello 42"),
 * printing what the screen shows and what the field holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsSplashAndTypesIntoTheTypingTestField() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.persian.farsikeyboardesy.language.keyboardelegnce");
        SplashActivity_04 splash = Robolectric.buildActivity(SplashActivity_04.class, launcher).setup().get();
        System.out.println("Splash screen: " + describe(splash.getWindow().getDecorView()));

        String keys = System.getProperty("keys", "hello 42");
        KeyboardHost host = new KeyboardHost(android.text.InputType.TYPE_CLASS_TEXT, 0);
        host.key(-15).type(keys);
        System.out.println("Typing-test field holds: \"" + host.text() + "\"");

        assertTrue(splash.progressBar.getMax() == 5000);
        assertEquals(keys, host.text());
    }

    /** The texts of the visible TextViews under view, in order. */
    static String describe(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(describe(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
