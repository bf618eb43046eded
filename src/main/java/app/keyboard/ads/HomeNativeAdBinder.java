package app.keyboard.ads;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.e.b.a.e.a.v80;

import com.Melrivex.Rtkeybrd.HomeActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

/**
 * Same binding as NativeAdBinder but for the home screen, which also has an advertiser view and
 * sets media content explicitly.
 */
public class HomeNativeAdBinder implements c.e.b.a.a.a0.b_2.c_2 {
    public final HomeActivity activity;

    public HomeNativeAdBinder(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void a(c.e.b.a.a.a0.b_2 nativeAd) {
        FrameLayout adplaceholder = this.activity.findViewById(R.id.fl_adplaceholder);
        this.activity.adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.adnative_newt, null);
        HomeActivity activity2 = this.activity;
        NativeAdView binder = (NativeAdView) activity2.adView;
        // a() is called on the old ad before the field is overwritten, because afterwards the
        // activity no longer holds it.
        c.e.b.a.a.a0.b_2 previousAd = activity2.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        activity2.nativeAd = nativeAd;
        activity2.shimmerLayout.a();
        activity2.shimmerLayout.setVisibility(8);
        activity2.nativeAdLayout.setVisibility(0);
        c.e.b.a.a.a0.b_2 adx = activity2.nativeAd;
        binder.setHeadlineView(binder.findViewById(R.id.ad_headline));
        binder.setBodyView(binder.findViewById(R.id.ad_body));
        binder.setIconView(binder.findViewById(R.id.ad_app_icon));
        binder.setCallToActionView(binder.findViewById(R.id.ad_call_to_action));
        binder.setAdvertiserView(binder.findViewById(R.id.ad_advertiser));
        binder.setMediaView((MediaView) binder.findViewById(R.id.ad_media));
        ((Button) binder.getCallToActionView()).setText(adx.c());
        if (adx.d() == null) {
            binder.getHeadlineView().setVisibility(8);
        } else {
            binder.getHeadlineView().setVisibility(0);
            ((TextView) binder.getHeadlineView()).setText(adx.d());
        }
        if (adx.b() == null) {
            binder.getBodyView().setVisibility(4);
        } else {
            binder.getBodyView().setVisibility(0);
            ((TextView) binder.getBodyView()).setText(adx.b());
        }
        // Media content comes from adx.e(). setNativeAd is left until every view is filled.
        binder.getMediaView().setMediaContent(adx.e());
        if (((v80) adx).c_4 == null) {
            binder.getIconView().setVisibility(8);
        } else {
            ((ImageView) binder.getIconView()).setImageDrawable(((v80) adx).c_4.b_4);
            binder.getIconView().setVisibility(0);
        }
        binder.setNativeAd(adx);
        // Clearing first keeps exactly one ad view in the placeholder.
        adplaceholder.removeAllViews();
        adplaceholder.addView(this.activity.adView);
    }
}
