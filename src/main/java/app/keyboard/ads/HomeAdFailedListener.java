/*
 * Handles a failed ad load for a HomeActivity. d logs the error, calls a() on the activity's
 * shimmer and hides it. No other view is changed.
 */
package app.keyboard.ads;

import android.util.Log;
import android.view.View;

import com.Melrivex.Rtkeybrd.HomeActivity;

public class HomeAdFailedListener extends c.e.b.a.a.c_2 {
    public final HomeActivity activity;

    public HomeAdFailedListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void d(c.e.b.a.a.k error) {
        Log.e("SplashActivity", error.toString());
        this.activity.shimmerLayout.a();
        this.activity.shimmerLayout.setVisibility(View.GONE);
    }
}
