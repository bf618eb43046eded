/*
 * Handles a failed ad load for an ActiThemeActivtySt. d logs the error, calls a() on the
 * activity's shimmer, and then hides both the shimmer and the native ad layout.
 */
package app.keyboard.ads;

import android.util.Log;
import android.view.View;

import com.Melrivex.Rtkeybrd.ActiThemeActivtySt;

public class AdFailedListener extends c.e.b.a.a.c_2 {
    public final ActiThemeActivtySt activity;

    public AdFailedListener(ActiThemeActivtySt activity) {
        this.activity = activity;
    }

    @Override
    public void d(c.e.b.a.a.k error) {
        Log.e("SplashActivity", error.toString());
        this.activity.shimmerLayout.a();
        this.activity.shimmerLayout.setVisibility(View.GONE);
        this.activity.nativeAdShowLayout.setVisibility(View.GONE);
    }
}
