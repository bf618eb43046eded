package app.keyboard.ads;

import android.util.Log;
import android.view.View;

import com.Melrivex.Rtkeybrd.SplashActivity_04;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * On load failure, logs the error and stops and hides the screen's shimmer, as
 * HomeAdFailedListener does. The menu and settings screens' listeners work the same way.
 */
public class SplashAdListener extends c.e.b.a.a.c_2 {
    public final ShimmerFrameLayout shimmerLayout;

    public SplashAdListener(SplashActivity_04 activity) {
        this(activity.shimmerLayout);
    }

    public SplashAdListener(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void d(c.e.b.a.a.k error) {
        Log.e("SplashActivity", error.toString());
        this.shimmerLayout.a();
        this.shimmerLayout.setVisibility(View.GONE);
    }
}
