/*
 * Failure listener for ThemeAdapter's ad request whose d callback only logs the received error
 * under the SplashActivity tag.
 */
package app.themes.ui;

import android.util.Log;

import c.e.b.a.a.k;

public class AdLoadFailedListener extends c.e.b.a.a.c_2 {
    public final ThemeAdapter adapter;

    public AdLoadFailedListener(ThemeAdapter themeAdapter) {
        super();
        this.adapter = themeAdapter;
    }

    @Override
    public void d(k loadAdError) {
        Log.e("SplashActivity", loadAdError.toString());
    }
}
