package app.keyboard.ads;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.e.b.a.e.a.v80;

import com.Melrivex.Rtkeybrd.ActiThemeActivtySt;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

/**
 * Binds a newly loaded native ad into the theme activity's placeholder, replacing any ad shown
 * before.
 */
public class NativeAdBinder implements c.e.b.a.a.a0.b_2.c_2 {
    public final ActiThemeActivtySt activity;

    public NativeAdBinder(ActiThemeActivtySt activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.e.b.a.a.a0.b_2 nativeAd) {
        FrameLayout adplaceholder = this.activity.findViewById(R.id.fl_adplaceholder);
        // A fresh view is inflated for each ad and stored on the activity, so a later load can
        // replace it.
        this.activity.nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.adnative_newt_banner, null);
        ActiThemeActivtySt activity2 = this.activity;
        NativeAdView binder = (NativeAdView) activity2.nativeAdView;
        // a() is called on the old ad before the field is overwritten, because afterwards the
        // activity no longer holds it.
        c.e.b.a.a.a0.b_2 previousAd = activity2.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        activity2.nativeAd = nativeAd;
        // The loading shimmer is hidden (8 is GONE) and the ad container shown (0 is VISIBLE).
        activity2.shimmerLayout.a();
        activity2.shimmerLayout.setVisibility(8);
        activity2.nativeAdContainer.setVisibility(0);
        c.e.b.a.a.a0.b_2 adx = activity2.nativeAd;
        // Every asset view is registered and filled before setNativeAd, which runs last.
        binder.setMediaView((MediaView) binder.findViewById(R.id.ad_media));
        binder.setHeadlineView(binder.findViewById(R.id.ad_headline));
        binder.setBodyView(binder.findViewById(R.id.ad_body));
        binder.setCallToActionView(binder.findViewById(R.id.ad_call_to_action));
        binder.setIconView(binder.findViewById(R.id.ad_app_icon));
        ((TextView) binder.getHeadlineView()).setText(adx.d());
        // A missing body or call-to-action uses 4 (INVISIBLE) so the layout keeps its space. A
        // missing icon uses 8 (GONE) and gives its space up.
        if (adx.b() == null) {
            binder.getBodyView().setVisibility(4);
        } else {
            binder.getBodyView().setVisibility(0);
            ((TextView) binder.getBodyView()).setText(adx.b());
        }
        if (adx.c() == null) {
            binder.getCallToActionView().setVisibility(4);
        } else {
            binder.getCallToActionView().setVisibility(0);
            ((Button) binder.getCallToActionView()).setText(adx.c());
        }
        if (((v80) adx).c_4 == null) {
            binder.getIconView().setVisibility(8);
        } else {
            ((ImageView) binder.getIconView()).setImageDrawable(((v80) adx).c_4.b_4);
            binder.getIconView().setVisibility(0);
        }
        binder.setNativeAd(adx);
        // Clearing first keeps exactly one ad view in the placeholder.
        adplaceholder.removeAllViews();
        adplaceholder.addView(this.activity.nativeAdView);
    }
}
