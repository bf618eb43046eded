/*
 * Handles a failed ad load for a ThemeAdapter row. d logs the error, calls a() on the adapter's
 * shimmer and hides it. Unlike the activity listener, it leaves the ad layout as it is.
 */
package app.keyboard.ads;

import android.util.Log;
import android.view.View;

public class AdapterAdFailedListener extends c.e.b.a.a.c_2 {
    public final ThemeAdapter adapter;

    public AdapterAdFailedListener(ThemeAdapter themeAdapter) {
        this.adapter = themeAdapter;
    }

    @Override
    public void d(c.e.b.a.a.k error) {
        Log.e("SplashActivity", error.toString());
        this.adapter.shimmerLayout.a();
        this.adapter.shimmerLayout.setVisibility(View.GONE);
    }
}
