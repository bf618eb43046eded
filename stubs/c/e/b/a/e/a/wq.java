package c.e.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's internal task that creates a native ad loader builder.
 */
public class wq {
    public wq(br clientFactory, Context context, String adUnitId, r50 adapterCreator) {
    }

    /**
     * Returns a new loader builder (a ur).
     */
    public Object d(Context context, boolean unused) {
        return new ur();
    }
}
