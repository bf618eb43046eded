package com.google.android.gms.ads;

import android.content.Context;

import c.e.b.a.a.c_2;
import c.e.b.a.a.f;
import c.e.b.a.a.i;

/**
 * Stand-in for the mobile ads SDK's banner AdView: holds its size, ad unit and listener; loading
 * is done by i.a(request).
 */
public class AdView extends i {
    private f adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
