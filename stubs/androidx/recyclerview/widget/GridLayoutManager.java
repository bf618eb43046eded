// Stand-in for AndroidX GridLayoutManager: tells the stand-in RecyclerView to lay items out in
// rows of spanCount columns, with span sizes from the lookup M.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.o {
    /**
     * Span size lookup: c(position) is how many columns the item takes.
     */
    public static abstract class c_2 {
        public abstract int c(int position);
    }

    /**
     * Every item takes one column.
     */
    public static class DefaultSpanSizeLookup extends c_2 {
        @Override
        public int c(int position) {
            return 1;
        }
    }

    private final int spanCount;
    public c_2 M = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
