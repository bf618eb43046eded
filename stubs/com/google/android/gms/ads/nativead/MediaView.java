package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the mobile ads SDK's MediaView: a FrameLayout that holds the ad's media content
 * (the test ad's is empty, so nothing is drawn).
 */
public class MediaView extends FrameLayout {
    private Object mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(Object content) {
        mediaContent = content;
    }
}
