package app.keyboard.ads;

import com.Melrivex.Rtkeybrd.SplashActivity_04;

/**
 * Keeps the loaded interstitial on the splash screen or, when loading fails, clears it, so Get
 * Started then opens home at once.
 */
public class SplashInterstitialLoadCallback extends c.e.b.a.a.y.b_2 {
    public final SplashActivity_04 activity;

    public SplashInterstitialLoadCallback(SplashActivity_04 activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object interstitialAd) {
        this.activity.interstitialAd = (c.e.b.a.a.y.a_2) interstitialAd;
    }

    @Override
    public void a(c.e.b.a.a.k error) {
        this.activity.interstitialAd = null;
    }
}
