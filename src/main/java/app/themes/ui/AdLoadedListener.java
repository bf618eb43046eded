/*
 * Receives the native ad requested by ThemeAdapter's networkCheckTask and stores it on the
 * adapter. While that field is set, the task returns without making another request.
 */
package app.themes.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

public class AdLoadedListener implements c.e.b.a.a.a0.b_2.c_2 {
    public final  View view;
    public final ThemeAdapter adapter;

    public AdLoadedListener(ThemeAdapter themeAdapter, View view) {
        this.adapter = themeAdapter;
        this.view=view;
    }

    @Override
    public void a(c.e.b.a.a.a0.b_2 nativeAd) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(adapter.context)
                .inflate(R.layout.adnative_newt_banner, null);
        // Calls a() on the ad held before, then replaces it, so the adapter only holds the newest
        // ad.
        if (adapter.nativeAd != null) {
            adapter.nativeAd.a();
        }
        adapter.nativeAd = nativeAd;
    }
}
