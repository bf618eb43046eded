/*
 * Click listener that flips the checked state of its row's checkbox; the adapter argument is
 * accepted but not kept.
 */
package app.themes.ui;

import android.view.View;

public class CheckBoxToggleListener implements View.OnClickListener {
    public final ThemeAdapter.ThemeViewHolder holder;

    public CheckBoxToggleListener(ThemeAdapter a, ThemeAdapter.ThemeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
