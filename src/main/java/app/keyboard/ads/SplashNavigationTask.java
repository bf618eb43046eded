package app.keyboard.ads;

import android.view.View;

import com.Melrivex.Rtkeybrd.SplashActivity_04;

/**
 * Runs after Get Started: hides the loading layout, then shows the loaded interstitial and opens
 * home when it is dismissed or fails to show, or opens home at once when none is loaded.
 */
public class SplashNavigationTask implements Runnable {
    public final SplashActivity_04 activity;

    public SplashNavigationTask(SplashActivity_04 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adLoadingLayout.setVisibility(View.GONE);
        c.e.b.a.a.y.a_2 interstitialAd = this.activity.interstitialAd;
        if (interstitialAd == null) {
            this.activity.openHomeScreen();
            return;
        }
        interstitialAd.b(new c.e.b.a.a.j() {
            @Override
            public void a() {
                SplashNavigationTask.this.activity.openHomeScreen();
            }

            @Override
            public void b(c.e.b.a.a.a_2 adError) {
                SplashNavigationTask.this.activity.openHomeScreen();
            }

            @Override
            public void c() {
                SplashNavigationTask.this.activity.interstitialAd = null;
            }
        });
        interstitialAd.d(this.activity);
    }
}
