// Stand-in for the image loader entry point (decompiled name c.c.a.b_2): b_2.d(context) gives a
// loader whose j(drawableId) starts a request.
package c.c.a;

import android.content.Context;

public class b_2 {
    public final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    /**
     * Returns a loader bound to the given context.
     */
    public static b_2 d(Context context) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        return new b_2(context);
    }

    /**
     * Starts a request for a drawable resource.
     */
    public g j(int drawableResId) {
        return new g(context, drawableResId);
    }
}
