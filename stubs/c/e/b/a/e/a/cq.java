package c.e.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's internal request converter: it hands the request on as it is.
 */
public class cq {
    public static final cq a = new cq();

    public ot a(Context context, ot request) {
        return request;
    }
}
