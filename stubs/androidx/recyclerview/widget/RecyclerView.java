// Stand-in for AndroidX RecyclerView: a LinearLayout that makes one holder per adapter item, binds
// it and lays the item views out in a grid or a single line. A rebuild rebinds the holder already
// at a position when its view type is unchanged; nothing else is recycled, nothing is scrolled.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private d_2 adapter;
    private o layoutManager;
    /**
     * One entry per adapter position; null where the adapter made no holder.
     */
    private final List<z> holders = new ArrayList<>();
    private boolean building = false;
    private boolean rebuildPending = false;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adapter: a() counts the items, c() gives an item's view type, e() creates a holder and d()
     * binds it. Its observable a tells the lists showing it to rebuild.
     */
    public static abstract class d_2<VH extends z> {
        public final AdapterObservable a = new AdapterObservable();

        public abstract int a();

        public int c(int position) {
            return 0;
        }

        public abstract void d(VH holder, int position);

        public abstract VH e(ViewGroup parent, int viewType);
    }

    /**
     * The lists an adapter is shown in. b() rebuilds and rebinds all of them.
     */
    public static class AdapterObservable {
        private final List<RecyclerView> lists = new ArrayList<>();

        void register(RecyclerView list) {
            if (!lists.contains(list)) {
                lists.add(list);
            }
        }

        void unregister(RecyclerView list) {
            lists.remove(list);
        }

        public boolean hasObservers() {
            return !lists.isEmpty();
        }

        /**
         * Same as notifyDataSetChanged.
         */
        public void b() {
            for (RecyclerView list : new ArrayList<>(lists)) {
                list.rebuild();
            }
        }
    }

    /**
     * Holder for one item view. g is its view type, s the list it is in and t its adapter.
     */
    public static abstract class z {
        public final View itemView;
        public int g;
        public RecyclerView s;
        public d_2 t;

        public z(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * The holder's adapter position, or -1 when it is not in a list.
         */
        public final int e() {
            if (s == null) {
                return NO_POSITION;
            }
            return s.H(this);
        }
    }

    /**
     * Base of the layout managers.
     */
    public static abstract class o {
    }

    public void setAdapter(d_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.unregister(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.register(this);
        }
        rebuild();
    }

    public d_2 getAdapter() {
        return adapter;
    }

    public void setLayoutManager(o layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public o getLayoutManager() {
        return layoutManager;
    }

    /**
     * The holder's position in this list, or -1 when it is not in it.
     */
    public int H(z holder) {
        if (holder == null) {
            return NO_POSITION;
        }
        for (int n = 0; n < holders.size(); n++) {
            if (holders.get(n) == holder) {
                return n;
            }
        }
        return NO_POSITION;
    }

    /**
     * The holder at a position, or null when there is none.
     */
    public z getHolderAt(int position) {
        if (position < 0 || position >= holders.size()) {
            return null;
        }
        return holders.get(position);
    }

    /**
     * A short description naming the adapter, layout manager and item count.
     */
    public String A() {
        return "RecyclerView{adapter=" + nameOf(adapter) + ", layout=" + nameOf(layoutManager)
                + ", items=" + holders.size() + "}";
    }

    private static String nameOf(Object o) {
        if (o == null) {
            return "null";
        }
        String name = o.getClass().getSimpleName();
        return name.isEmpty() ? o.getClass().getName() : name;
    }

    /**
     * Drops all item views and, when both an adapter and a layout manager are set, binds and lays
     * out one holder per item: the one already at that position when its view type and adapter are
     * unchanged, else a new one. A request made while building runs once the current build ends.
     */
    @SuppressWarnings("unchecked")
    void rebuild() {
        if (building) {
            rebuildPending = true;
            return;
        }
        building = true;
        try {
            do {
                rebuildPending = false;
                List<z> previous = new ArrayList<>(holders);
                clearItems();
                if (adapter == null || layoutManager == null) {
                    continue;
                }
                int count = adapter.a();
                for (int position = 0; position < count; position++) {
                    int viewType = adapter.c(position);
                    z holder = position < previous.size() ? previous.get(position) : null;
                    if (holder == null || holder.g != viewType || holder.t != adapter) {
                        holder = adapter.e(this, viewType);
                    }
                    if (holder == null) {
                        holders.add(null);
                        continue;
                    }
                    holder.g = viewType;
                    holder.s = this;
                    holder.t = adapter;
                    holders.add(holder);
                    adapter.d(holder, position);
                }
                layoutItems();
            } while (rebuildPending);
        } finally {
            building = false;
        }
    }

    private void clearItems() {
        for (z holder : holders) {
            if (holder != null) {
                holder.s = null;
            }
        }
        holders.clear();
        removeAllViews();
    }

    private void layoutItems() {
        if (layoutManager instanceof GridLayoutManager) {
            layoutGrid((GridLayoutManager) layoutManager);
        } else if (layoutManager instanceof LinearLayoutManager) {
            layoutLine((LinearLayoutManager) layoutManager);
        }
    }

    /**
     * Rows of spanCount columns. An item goes on a new row when its span does not fit in what is
     * left of the current one. Cells share the row width by their span.
     */
    private void layoutGrid(GridLayoutManager grid) {
        setOrientation(VERTICAL);
        int spanCount = grid.getSpanCount();
        LinearLayout row = null;
        int used = 0;
        for (int position = 0; position < holders.size(); position++) {
            z holder = holders.get(position);
            if (holder == null) {
                continue;
            }
            int span = grid.M == null ? 1 : grid.M.c(position);
            span = Math.max(1, Math.min(span, spanCount));
            if (row == null || used + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(spanCount);
                addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            View item = detach(holder.itemView);
            ViewGroup.LayoutParams old = item.getLayoutParams();
            int height = old == null ? ViewGroup.LayoutParams.WRAP_CONTENT : old.height;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, span);
            copyMargins(old, params);
            row.addView(item, params);
            used += span;
        }
    }

    /**
     * All items in one line, last item first when reversed. An item's match_parent along the
     * line becomes wrap_content so one item cannot take the whole line.
     */
    private void layoutLine(LinearLayoutManager line) {
        boolean horizontal = line.getOrientation() == LinearLayoutManager.HORIZONTAL;
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        int count = holders.size();
        for (int n = 0; n < count; n++) {
            z holder = holders.get(line.getReverseLayout() ? count - 1 - n : n);
            if (holder == null) {
                continue;
            }
            View item = detach(holder.itemView);
            ViewGroup.LayoutParams old = item.getLayoutParams();
            int width = old == null ? ViewGroup.LayoutParams.WRAP_CONTENT : old.width;
            int height = old == null ? ViewGroup.LayoutParams.WRAP_CONTENT : old.height;
            if (horizontal && width == ViewGroup.LayoutParams.MATCH_PARENT) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (!horizontal && height == ViewGroup.LayoutParams.MATCH_PARENT) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            copyMargins(old, params);
            addView(item, params);
        }
    }

    private static View detach(View item) {
        ViewParent parent = item.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(item);
        }
        return item;
    }

    private static void copyMargins(ViewGroup.LayoutParams from, LinearLayout.LayoutParams to) {
        if (from instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) from;
            to.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin,
                    margins.bottomMargin);
        }
    }
}
