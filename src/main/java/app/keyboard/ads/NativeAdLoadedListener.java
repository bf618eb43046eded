package app.keyboard.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

/**
 * Receives an ad loaded for the theme grid. It replaces the ad the adapter holds and swaps the
 * shimmer for the ad layout.
 */
public class NativeAdLoadedListener implements c.e.b.a.a.a0.b_2.c_2 {
    public final ThemeAdapter adapter;
    public final View view;

    public NativeAdLoadedListener(ThemeAdapter themeAdapter, View view2) {
        this.adapter = themeAdapter;
        this.view = view2;
    }

    @Override
    public void a(c.e.b.a.a.a0.b_2 nativeAd) {
        FrameLayout adplaceholder = (FrameLayout) this.view.findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(null).inflate(R.layout.adnative_newt_banner, null);
        ThemeAdapter themeAdapter = this.adapter;
        // a() is called on the old ad before the adapter's field is overwritten, because
        // afterwards nothing here holds it.
        c.e.b.a.a.a0.b_2 previousAd = themeAdapter.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        themeAdapter.nativeAd = nativeAd;
        themeAdapter.shimmerLayout.a();
        themeAdapter.shimmerLayout.setVisibility(8);
        themeAdapter.adLayout.setVisibility(0);
        throw null;
    }
}
