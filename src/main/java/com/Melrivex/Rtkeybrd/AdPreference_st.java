/*
 * A Preference whose row is an inflated ad layout. onCreateView builds a native ad loader for the
 * sheyte_native_ad string and registers a callback that keeps the newest ad in nativeAd, releasing
 * the one it replaces. The view is returned straight away, and nativeAd changes only when that
 * callback runs.
 */
package com.Melrivex.Rtkeybrd;

import android.content.Context;
import android.os.RemoteException;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.Util;
import c.e.b.a.a.m;
import c.e.b.a.a.u.f;
import c.e.b.a.e.a.br;
import c.e.b.a.e.a.dr;
import c.e.b.a.e.a.oz;
import c.e.b.a.e.a.r50;
import c.e.b.a.e.a.ur;
import c.e.b.a.e.a.uz;
import c.e.b.a.e.a.wq;

import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

public class AdPreference_st extends Preference {
    public FrameLayout adPlaceholder;
    public f nativeAd;

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        // The default view from super is discarded; the inflated ad layout is what the preference
        // shows.
        super.onCreateView(viewGroup);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the attachToRoot flag has no effect, so inflate returns the layout
        // root itself.
        final View adLayoutView = layoutInflater.inflate(R.layout.ad_layout, null, true);
        Context context = getContext();
        String nativeId = getContext().getResources().getString(R.string.sheyte_native_ad);
        m.f(context, "context cannot be null");
        br clientFactory = dr.a.c;
        r50 adapterCreator = Util.newAdOptions(clientFactory);
        ur loaderBuilder = (ur) new wq(clientFactory, context, nativeId, adapterCreator).d(context, false);
        this.adPlaceholder = adLayoutView.findViewById(R.id.fl_adplaceholder);
        try {
            loaderBuilder.P0(new uz(new f.a_2() {
                @Override
                public void a(f ad) {
                    // Release the previously loaded ad before keeping the new one
                    f previousAd = AdPreference_st.this.nativeAd;
                    if (previousAd != null) {
                        // The cast requires the held ad to be an oz. If its p() call throws
                        // RemoteException, the error is only logged and the new ad is still
                        // stored.
                        oz oldAd = (oz) previousAd;
                        try {
                            oldAd.a.p();
                        } catch (RemoteException e1) {
                            b.u.a_2.v1("", e1);
                        }
                    }
                    AdPreference_st.this.nativeAd = ad;
                    FrameLayout frameLayout = adLayoutView.findViewById(R.id.fl_adplaceholder);
                }
            }));
        } catch (RemoteException e) {
            // A registration failure is logged and the inflated view is still returned.
            b.u.a_2.C1("Failed to add google native ad listener", e);
        }
        return adLayoutView;
    }

    /**
     * Delegates with a null attribute set, as when the preference is created in code.
     */
    public AdPreference_st(Context context) {
        super(context, null);
    }

    public AdPreference_st(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
