/*
 * Draws a horizontally scrollable strip of suggestion words and turns taps on them into picks on a
 * MainSftKeybrd service. onDraw both paints and hit-tests: it lays the words out from x = 0,
 * stores the index of the word under the last touch in selectedIndex, and records totalWidth.
 * onTouchEvent first feeds a GestureDetector, whose onScroll moves the view and marks scrolled.
 * Otherwise onTouchEvent stores touchX and, on UP or on a MOVE above the top edge, passes
 * selectedIndex to pickSuggestion. The touch, scroll and selection fields are the state shared
 * between these two paths.
 */
package app.keyboard.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.Melrivex.Rtkeybrd.MainSftKeybrd;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import java.util.ArrayList;
import java.util.List;

public class CandidateView extends View {
    public static final List<String> EMPTY_SUGGESTIONS = new ArrayList();
    public GestureDetector gesture;
    public int lastIndex = -1;
    public int hoverIndex = -1;
    public int normalColor;
    public Paint paint;
    /**
     * Set by a scroll gesture and cleared on DOWN. While it is set, onDraw selects no word and UP
     * picks nothing.
     */
    public boolean scrolled;
    /**
     * Index into suggestions chosen by the most recent onDraw, or -1. onTouchEvent only reads it,
     * so a pick depends on a draw having run since the touch that placed touchX.
     */
    public int selectedIndex;
    public Drawable selector;
    public MainSftKeybrd service;
    /**
     * onDraw returns before laying anything out while this is null, so totalWidth and
     * selectedIndex keep their old values.
     */
    public List<String> suggestions;
    /**
     * Added once to the measured height and used as the gap on each side of every word.
     */
    public int verticalPadding;
    /**
     * Where the last touch was, -1 for none. onDraw selects the word under touchX.
     */
    public int touchX = -1;
    public int touchY = -1;
    /**
     * Width of all the words as last drawn; a drag scrolls no further than its end.
     */
    public int totalWidth;

    public CandidateView(Context context) {
        super(context);
        this.paint = new Paint();
        Drawable drawable = context.getResources().getDrawable(android.R.drawable.list_selector_background);
        this.selector = drawable;
        // Pins the selector to a pressed and focused state, so it always paints in its highlighted
        // look behind the selected word.
        drawable.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused, android.R.attr.state_window_focused, android.R.attr.state_pressed});
        Resources res = context.getResources();
        setBackgroundColor(res.getColor(R.color.candidate_background));
        this.normalColor = res.getColor(R.color.candidate_normal);
        res.getColor(R.color.candidate_recommended);
        res.getColor(R.color.candidate_secondary_recommended);
        res.getColor(R.color.candidate_other);
        this.verticalPadding = res.getDimensionPixelSize(R.dimen.candidate_vertical_padding);
        this.paint.setColor(this.normalColor);
        this.paint.setAntiAlias(true);
        this.paint.setTextSize((float) res.getDimensionPixelSize(R.dimen.candidate_font_height));
        this.paint.setStrokeWidth(0.0f);
        this.gesture = new GestureDetector((Context) null, new GestureDetector.SimpleOnGestureListener() {
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
                CandidateView.this.scrolled = true;
                // Clamps the new scroll x to the range 0 to totalWidth - width. Example:
                // totalWidth 900, width 400, scrollX 450 and distance f = 100 give min(500, 550) =
                // 500. When the words fit (totalWidth below width), the outer max keeps the strip
                // at 0.
                int max = (int) Math.max(0.0f, Math.min((float) (CandidateView.this.totalWidth - CandidateView.this.getWidth()), ((float) CandidateView.this.getScrollX()) + f));
                CandidateView.this.scrollTo(max, CandidateView.this.getScrollY());
                CandidateView.this.invalidate();
                return true;
            }
        });
        setHorizontalFadingEdgeEnabled(true);
        // Without this, a plain View with a background may skip onDraw, and no words or selection
        // would be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public int computeHorizontalScrollRange() {
        return 0;
    }

    public List<String> getSuggestions() {
        return this.suggestions;
    }

    @Override
    public void onMeasure(int i, int i2) {
        Rect rect = new Rect();
        this.selector.getPadding(rect);
        // Width asks for 50 px resolved against the parent's spec. Height fits one line: text size
        // plus verticalPadding plus the selector's top and bottom padding. Example: text 40,
        // padding 10 and selector padding 4 + 4 give 58.
        setMeasuredDimension(View.resolveSize(50, i), View.resolveSize(((int) this.paint.getTextSize()) + this.verticalPadding + rect.top + rect.bottom, i2));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A null canvas is accepted. The loop then only recomputes selectedIndex and totalWidth
        // without painting.
        if (canvas != null) {
            super.onDraw(canvas);
        }
        if (this.suggestions == null) {
            return;
        }
        // Words are laid out left to right, each padded on both sides. The word under the last
        // touch, counted from the scrolled-to position, is highlighted with the selector and
        // becomes selectedIndex, which a tap picks; with no word under the touch nothing is
        // selected.
        this.selectedIndex = -1;
        Rect padding = new Rect();
        this.selector.getPadding(padding);
        int height = getHeight();
        // Centres the text vertically. ascent is negative, so height 60, text size 40 and ascent
        // -37 give a baseline of 10 + 37 = 47.
        float baseline = ((height - this.paint.getTextSize()) / 2) - this.paint.ascent();
        int x = 0;
        for (int i = 0; i < this.suggestions.size(); i++) {
            String word = this.suggestions.get(i);
            // Each slot is the text width plus verticalPadding on both sides. Example: 80 px of
            // text with padding 10 takes 100 px, and the text starts 10 px into the slot.
            int wordWidth = ((int) this.paint.measureText(word)) + (this.verticalPadding * 2);
            // touchX is in view coordinates, so adding scrollX maps it onto the laid-out strip.
            int touchedX = this.touchX + getScrollX();
            if (touchedX >= x && touchedX < x + wordWidth && !this.scrolled) {
                this.selectedIndex = i;
                if (canvas != null) {
                    this.selector.setBounds(x, padding.top, x + wordWidth, height);
                    this.selector.draw(canvas);
                }
            }
            if (canvas != null) {
                canvas.drawText(word, (float) (x + this.verticalPadding), baseline, this.paint);
            }
            x += wordWidth;
        }
        // onScroll uses this as the right-hand scroll limit, so it reflects the words as of the
        // last draw.
        this.totalWidth = x;
    }

    public void setService(MainSftKeybrd service) {
        this.service = service;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // When the detector reports the event handled (onScroll returns true), the rest is skipped
        // and touchX keeps its earlier value.
        if (this.gesture.onTouchEvent(motionEvent)) {
            return true;
        }
        int action = motionEvent.getAction();
        this.touchX = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // DOWN clears scrolled so that a later UP counts as a tap.
        if (action == MotionEvent.ACTION_DOWN) {
            this.scrolled = false;
        } else if (action == MotionEvent.ACTION_UP) {
            if (!this.scrolled && this.selectedIndex >= 0) {
                // pickSuggestion receives an index into the list that was drawn, not the word
                // itself.
                this.service.pickSuggestion(this.selectedIndex);
            }
            this.selectedIndex = -1;
            invalidate();
            // Redraws with no selection, so the highlight disappears once the finger lifts.
            requestLayout();
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // MOVE at or above the top edge picks at once and clears the selection, so the
            // following UP picks nothing more.
            if (y <= 0 && this.selectedIndex >= 0) {
                this.service.pickSuggestion(this.selectedIndex);
                this.selectedIndex = -1;
            }
        } else {
            // Other actions such as CANCEL return without redrawing, leaving the selection from
            // the last draw in place.
            return true;
        }
        invalidate();
        return true;
    }
}
