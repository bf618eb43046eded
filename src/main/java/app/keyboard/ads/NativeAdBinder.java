/*
 * Shows a newly loaded native ad in an ActiThemeActivtySt using the adnative_newt_banner layout. a
 * stores the inflated NativeAdView and the ad on the activity, calling a() on any ad it replaces.
 * It swaps the shimmer for nativeAdContainer and fills the headline, body, call-to-action and icon
 * views. Then it attaches the ad and puts the view alone into fl_adplaceholder.
 */
package app.keyboard.ads;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.e.b.a.e.a.v80;

import com.Melrivex.Rtkeybrd.ActiThemeActivtySt;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

public class NativeAdBinder implements c.e.b.a.a.a0.b_2.c_2 {
    public final ActiThemeActivtySt activity;

    public NativeAdBinder(ActiThemeActivtySt activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.e.b.a.a.a0.b_2 nativeAd) {
        // Looked up on the activity on each call, so the activity's content must contain
        // fl_adplaceholder, or the addView at the end fails on null.
        FrameLayout adplaceholder = this.activity.findViewById(R.id.fl_adplaceholder);
        this.activity.nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.adnative_newt_banner, null);
        NativeAdView adView = this.activity.nativeAdView;
        c.e.b.a.a.a0.b_2 previousAd = this.activity.nativeAd;
        if (previousAd != null) {
            // The ad being replaced gets a() before nativeAd points at the new one.
            previousAd.a();
        }
        this.activity.nativeAd = nativeAd;
        // The loading shimmer is hidden and the ad container shown.
        this.activity.shimmerLayout.a();
        this.activity.shimmerLayout.setVisibility(View.GONE);
        this.activity.nativeAdContainer.setVisibility(View.VISIBLE);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The get*View calls below read back these registered views, so registration must come
        // first. The headline is set from d() with no null check.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        // A missing body or call-to-action is INVISIBLE so the layout keeps its space. A missing
        // icon is GONE and gives its space up.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }
        // The cast to v80 requires the ad to be that type. Otherwise a ClassCastException stops
        // the method before the view is placed.
        if (((v80) nativeAd).c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((v80) nativeAd).c_4.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after all views are filled, and before the view is added to the
        // placeholder.
        adView.setNativeAd(nativeAd);
        adplaceholder.removeAllViews();
        // removeAllViews first leaves exactly one ad view in the placeholder, however often a is
        // called.
        adplaceholder.addView(this.activity.nativeAdView);
    }
}
