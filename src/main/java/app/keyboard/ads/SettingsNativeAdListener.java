package app.keyboard.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.Melrivex.Rtkeybrd.Settings_Act;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

/**
 * Keeps a newly loaded native ad, releasing the one it replaces, swaps the shimmer for the ad
 * layout and binds the ad into the placeholder.
 */
public class SettingsNativeAdListener implements c.e.b.a.a.a0.b_2.c_2 {
    public final Settings_Act activity;

    public SettingsNativeAdListener(Settings_Act activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.e.b.a.a.a0.b_2 nativeAd) {
        FrameLayout adplaceholder = this.activity.findViewById(R.id.fl_adplaceholder);
        this.activity.nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.adnative_newt_banner, null);
        if (this.activity.loadedAd != null) {
            this.activity.loadedAd.a();
        }
        this.activity.loadedAd = nativeAd;
        this.activity.shimmerLayout.a();
        this.activity.shimmerLayout.setVisibility(View.GONE);
        this.activity.nativeAdLayout.setVisibility(View.VISIBLE);
        NativeAdLoadedListener.bind(adplaceholder, this.activity.nativeAdView, nativeAd);
    }
}
