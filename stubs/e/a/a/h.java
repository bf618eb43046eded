// Stand-in for the emoji library's layout listener (decompiled name e.a.a.h): keeps a showing
// popup sized to its root view.
package e.a.a;

import android.view.View;
import android.view.ViewTreeObserver;

public class h implements ViewTreeObserver.OnGlobalLayoutListener {
    public final l popup;

    public h(l popup) {
        this.popup = popup;
    }

    /**
     * While the popup shows, gives it the root view's width and height. A root that is not laid
     * out yet (zero size) is ignored.
     */
    @Override
    public void onGlobalLayout() {
        View root = popup.k;
        if (root == null || !popup.isShowing()) {
            return;
        }
        int width = root.getWidth();
        int height = root.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (width != popup.getWidth() || height != popup.getHeight()) {
            popup.setWidth(width);
            popup.setHeight(height);
            popup.update(width, height);
        }
    }
}
