// Stand-in for the image loader's request (decompiled name c.c.a.g): loads a drawable resource
// into an ImageView right away.
package c.c.a;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class g {
    public final Context context;
    public final int resId;
    /**
     * Requested size, or -1 when none was asked for. It is only recorded; the view keeps its own
     * size.
     */
    public int width = -1;
    public int height = -1;

    public g(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    /**
     * Records the requested size and returns this request.
     */
    public g g(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * Puts the drawable into the view. A missing resource clears the view's image.
     */
    public void s(ImageView view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }
        Drawable drawable;
        try {
            drawable = context.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            drawable = null;
        }
        view.setImageDrawable(drawable);
    }
}
