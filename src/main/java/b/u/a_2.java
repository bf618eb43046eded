package b.u;

import android.util.Log;

/**
 * Logging for the ad calls' failures, and the typed-case form of a dictionary word.
 */
public class a_2 {
    public static final String TAG = "Ads";

    /**
     * A failed load is logged as a warning.
     */
    public static void v1(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    /**
     * A failed setup step is logged as an error.
     */
    public static void C1(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    /**
     * The word with its first typed.length() letters replaced by the typed text, so "Hel" and
     * "hello" give "Hello". The word must start with the typed letters in some case.
     */
    public static String F(String typed, String word) {
        return typed + word.substring(typed.length());
    }
}
