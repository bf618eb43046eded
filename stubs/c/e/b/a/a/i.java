package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the mobile ads SDK's base banner view. A load is answered on the main looper: on
 * success a TextView reading "Ad" fills the view; while m.setFailLoads(true) is in effect the ad
 * listener gets a no-fill error instead.
 */
public class i extends FrameLayout {
    protected c_2 listener;

    public i(Context context) {
        super(context);
    }

    /**
     * Loads a banner for the request.
     */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (m.loadsFail()) {
                    if (listener != null) {
                        listener.d(k.noFill());
                    }
                    return;
                }
                TextView text = new TextView(getContext());
                text.setText("Ad");
                removeAllViews();
                addView(text);
            }
        });
    }
}
