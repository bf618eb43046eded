/*
 * Wraps the app's named private preference file in one static instance that opens the file on
 * first use, then reads ints and writes booleans through it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

public class SharedPrefs {

    public static SharedPrefs instance = new SharedPrefs();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public int getIntPref(String prefName, int defaultValue, Context context) {
        // The context is used only while prefs is still null; after that the file opened first is
        // reused.
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        return prefs.getInt(prefName, defaultValue);
    }

    public void putBooleanPref(String prefName, Boolean value, Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        // Each write takes a fresh editor; ThemeClickListener also sets prefs and editor on this
        // same instance directly, using the same file name.
        editor = prefs.edit();
        editor.putBoolean(prefName, value);
        editor.commit();
        editor.apply();
    }

}
