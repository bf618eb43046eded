package com.Melrivex.Rtkeybrd;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keyboard view that the bg_theme layouts inflate under the id input_kepd.
 */
public class LatinKeyboardView_te extends KeyboardView {

    public LatinKeyboardView_te(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatinKeyboardView_te(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
