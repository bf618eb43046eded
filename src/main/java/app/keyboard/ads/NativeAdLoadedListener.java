/*
 * Receives a loaded native ad for a ThemeAdapter row and shows it inside the given row view. a
 * inflates a banner NativeAdView, calls a() on the adapter's previous ad, and stores the new one
 * in adapter.nativeAd. It then swaps the shimmer for adLayout and hands the view work to the
 * static bind. bind only registers and fills views and attaches the ad; it reads no adapter state.
 */
package app.keyboard.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.e.b.a.e.a.v80;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

public class NativeAdLoadedListener implements c.e.b.a.a.a0.b_2.c_2 {
    public final ThemeAdapter adapter;
    public final View view;

    public NativeAdLoadedListener(ThemeAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void a(c.e.b.a.a.a0.b_2 nativeAd) {
        // Searched within the view passed at construction, which ThemeAdapter.loadAd supplies as
        // its adLayout.
        FrameLayout adplaceholder = this.view.findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this.adapter.context).inflate(R.layout.adnative_newt_banner, null);
        c.e.b.a.a.a0.b_2 previousAd = this.adapter.nativeAd;
        if (previousAd != null) {
            // The ad being replaced gets a() before the adapter's field is overwritten.
            previousAd.a();
        }
        this.adapter.nativeAd = nativeAd;
        this.adapter.shimmerLayout.a();
        this.adapter.shimmerLayout.setVisibility(View.GONE);
        this.adapter.adLayout.setVisibility(View.VISIBLE);
        bind(adplaceholder, adView, nativeAd);
    }

    /**
     * Registers and fills the headline, body, call-to-action and icon views before setNativeAd,
     * and puts the ad view alone into the placeholder. The splash, menu and settings listeners use it too.
     */
    public static void bind(FrameLayout placeholder, NativeAdView adView, c.e.b.a.a.a0.b_2 nativeAd) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        // bind hides missing parts but never sets a view back to VISIBLE, so it relies on the
        // visibility the layout starts with. A freshly inflated view, as a passes, meets that.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }
        // The cast to v80 requires the ad to be that type. A null c_4 hides the icon with GONE,
        // giving up its space.
        if (((v80) nativeAd).c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((v80) nativeAd).c_4.b_4);
        }
        adView.setNativeAd(nativeAd);
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
