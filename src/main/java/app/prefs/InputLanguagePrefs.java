/*
 * Keeps one process-wide handle on the default preferences together with an editor taken from it,
 * both made on the first getInstance call and shared by every later caller.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Lazily created singleton over the default preferences, the file the keyboard reads its settings
 * from.
 */
public class InputLanguagePrefs {
    public static InputLanguagePrefs instance;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public InputLanguagePrefs(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The editor is made once and reused, so edits through it are stored only once apply or
        // commit is called on it.
        this.editor = preferences.edit();
    }

    public static InputLanguagePrefs getInstance(Context context) {
        synchronized (InputLanguagePrefs.class) {
            synchronized (InputLanguagePrefs.class) {
                if (instance == null) {
                    // The application context is stored, so the instance does not hold the
                    // caller's activity; contexts passed on later calls are ignored.
                    instance = new InputLanguagePrefs(context.getApplicationContext());
                }
            }
            return instance;
        }

    }
}
