package c.e.b.a.a;

import android.content.Context;

import c.e.b.a.e.a.bu;
import c.e.b.a.e.a.cq;

/**
 * Stand-in for the mobile ads SDK's AdLoader: holds the context, the built loader and the request
 * converter the callers use to start a load.
 */
public class d_2 {
    public final cq a;
    public final Context b_4;
    public final bu c_4;

    public d_2(Context context, bu loader, cq converter) {
        this.b_4 = context;
        this.c_4 = loader;
        this.a = converter;
    }

    /**
     * True while a load is in progress.
     */
    public boolean a() {
        return c_4 != null && c_4.isLoading();
    }
}
