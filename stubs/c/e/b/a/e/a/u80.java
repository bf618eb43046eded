package c.e.b.a.e.a;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the mobile ads SDK's internal native ad image: b_4 is its drawable.
 */
public class u80 {
    public Drawable b_4;
}
