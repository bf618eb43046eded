/*
 * Shows a newly loaded native ad in a HomeActivity. a inflates a fresh NativeAdView into the
 * activity's adView field and calls a() on the ad held in nativeAd before replacing it. It then
 * hides the shimmer and shows nativeAdLayout. Finally it registers the headline, body, icon,
 * call-to-action, advertiser and media views, fills them from the ad, hands the ad to the view,
 * and makes that view the only child of the fl_adplaceholder frame.
 */
package app.keyboard.ads;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.e.b.a.e.a.v80;

import com.Melrivex.Rtkeybrd.HomeActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

public class HomeNativeAdBinder implements c.e.b.a.a.a0.b_2.c_2 {
    public final HomeActivity activity;

    public HomeNativeAdBinder(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void a(c.e.b.a.a.a0.b_2 nativeAd) {
        // Looked up on the activity on each call, so the activity's content must contain
        // fl_adplaceholder, or the addView at the end fails on null.
        FrameLayout adplaceholder = this.activity.findViewById(R.id.fl_adplaceholder);
        this.activity.adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.adnative_newt, null);
        NativeAdView adView = this.activity.adView;
        c.e.b.a.a.a0.b_2 previousAd = this.activity.nativeAd;
        if (previousAd != null) {
            // The ad being replaced gets a() before the field is overwritten, so the activity
            // holds only the newest ad.
            previousAd.a();
        }
        this.activity.nativeAd = nativeAd;
        this.activity.shimmerLayout.a();
        this.activity.shimmerLayout.setVisibility(View.GONE);
        this.activity.nativeAdLayout.setVisibility(View.VISIBLE);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        // A null headline from d() uses GONE and gives up its space, while a null body from b()
        // below uses INVISIBLE and keeps it.
        if (nativeAd.d() == null) {
            adView.getHeadlineView().setVisibility(View.GONE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        }
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }
        // Media content comes from nativeAd.e(). setNativeAd is left until every view is filled.
        adView.getMediaView().setMediaContent(nativeAd.e());
        // The icon comes from the c_4 field after a cast to v80, so the ad must be a v80.
        // Otherwise a ClassCastException ends the method before the view is attached. A null c_4
        // hides the icon with GONE.
        if (((v80) nativeAd).c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((v80) nativeAd).c_4.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called only after every registered view is filled, and before the view
        // joins the screen.
        adView.setNativeAd(nativeAd);
        // Clearing the placeholder first keeps a single ad view in it across repeated loads.
        adplaceholder.removeAllViews();
        adplaceholder.addView(this.activity.adView);
    }
}
