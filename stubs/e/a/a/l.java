// Stand-in for the emoji library's popup (decompiled name e.a.a.l): a PopupWindow showing a grid
// of emoji; tapping one reports it to the listener in h.
package e.a.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import e.a.a.n.a_2;

public class l extends PopupWindow {
    public static final int COLUMNS = 8;
    public static final String[] EMOJIS = {
        "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04",
        "\uD83D\uDE05", "\uD83D\uDE06", "\uD83D\uDE07", "\uD83D\uDE09", "\uD83D\uDE0A",
        "\uD83D\uDE0B", "\uD83D\uDE0C", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE0F",
        "\uD83D\uDE10", "\uD83D\uDE12", "\uD83D\uDE14", "\uD83D\uDE18", "\uD83D\uDE1C",
        "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE31", "\uD83D\uDE21", "\uD83D\uDE34",
        "\uD83D\uDE37", "\uD83D\uDE44", "\uD83E\uDD14", "\uD83E\uDD17", "\uD83E\uDD23",
        "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA",
        "\u270C\uFE0F", "\uD83D\uDC4B", "\u2764\uFE0F", "\uD83D\uDC94", "\uD83D\uDD25",
        "\u2B50", "\uD83C\uDF89", "\uD83C\uDF39", "\uD83C\uDF1E", "\uD83C\uDF19",
        "\uD83D\uDE80", "\uD83C\uDF82", "\u2615"
    };

    /**
     * The view the popup belongs to.
     */
    public View k;
    /**
     * Called when an emoji is tapped; may be null. Written in full because the nested b_2 below
     * hides e.a.a.b_2 inside this class.
     */
    public e.a.a.b_2.b_3 h;
    public b_2 i;
    public c_2 j;

    public interface b_2 {
    }

    public interface c_2 {
    }

    public l(View rootView, Context context) {
        super(context);
        this.k = rootView;
        setContentView(buildGrid(context));
    }

    /**
     * Rows of COLUMNS text views, one per emoji, inside a vertical scroll view.
     */
    private View buildGrid(Context context) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int n = 0; n < EMOJIS.length; n++) {
            if (n % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(COLUMNS);
                rows.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final String emoji = EMOJIS[n];
            TextView cell = new TextView(context);
            cell.setText(emoji);
            cell.setTextSize(24);
            cell.setGravity(Gravity.CENTER);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (l.this.h != null) {
                        l.this.h.a(new a_2(emoji));
                    }
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    }
}
