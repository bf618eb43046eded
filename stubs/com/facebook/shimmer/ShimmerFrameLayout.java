// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a FrameLayout that only keeps the shimmer
// state (started, visible); nothing is animated or drawn.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private boolean shimmerStarted = false;
    private boolean shimmerVisible = true;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the shimmer and makes it visible.
     */
    public void c() {
        shimmerStarted = true;
        shimmerVisible = true;
    }

    /**
     * Stops the shimmer. It stays visible.
     */
    public void a() {
        shimmerStarted = false;
    }

    /**
     * Stops the shimmer and hides it.
     */
    public void d() {
        shimmerStarted = false;
        shimmerVisible = false;
    }

    public boolean isShimmerStarted() {
        return shimmerStarted;
    }

    public boolean isShimmerVisible() {
        return shimmerVisible;
    }
}
