package app.themes.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.prefs.SharedPrefs;

import com.Melrivex.Rtkeybrd.ActiThemeActivtySt;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

/**
 * Applies the theme at the captured position. It writes the image id and the position to the
 * default preferences and the position and theme_selected_pref to the app's named preference
 * file, then marks only that item as selected.
 */
public class ThemeClickListener implements View.OnClickListener {
    public final int position;
    public final ThemeAdapter adapter;

    public ThemeClickListener(ThemeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {



        // The image resource id is stored here, not the position.
        ActiThemeActivtySt.sharedPrefs.edit().putInt("picturePath",adapter.themes.get(position).imageId).apply();
        //Save theme to preferences
        adapter.prefs.edit().putInt(adapter.context.getResources()
                .getString(R.string.theme_pref), position).apply();
        SharedPrefs appPrefs = SharedPrefs.instance;
        String themePrefKey = adapter.context.getResources()
                .getString(R.string.theme_pref);
        Context context = adapter.context;
        // Same lazy opening as in SharedPrefs. The app's named preference file also gets the
        // position.
        if (appPrefs.prefs == null)
            appPrefs.prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        appPrefs.editor = appPrefs.prefs.edit();
        appPrefs.editor.putInt(themePrefKey, position);
        // commit() writes synchronously, so the value is stored before the toast shows.
        appPrefs.editor.commit();

        SharedPrefs
                .instance
                .putBooleanPref(adapter.context.getResources()
                                .getString(R.string.theme_selected_pref),
                        true,
                        adapter.context);




        //Iterate through all themes and only select this one as true
        for (int i = 0; i < adapter.themes.size(); i++) {
            adapter.themes.get(i).selected = false;
        }

        // position must still be a valid index; if the list has shrunk, get() throws
        // IndexOutOfBoundsException.
        adapter.themes.get(position).selected = true;
        adapter.a.b();
        Toast.makeText(adapter.context, "Theme Selected  ",
                Toast.LENGTH_LONG).show();

    }
}
