/*
 * Shows a two-column grid of theme tiles. Each drawable id in backgroundIds becomes a view-type-1
 * item, then one view-type-2 item is inserted at index 4, so the list holds nine items. The list,
 * the saved "theme_pref" value (default 0) and the activity are handed to ThemeAdapter. The grid's
 * span lookup gives that index-4 item a row of its own.
 */
package com.Melrivex.Rtkeybrd;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ads.ThemeAdapter;
import app.keyboard.ads.ThemeItem;

import b.b.c.j;

import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import java.util.ArrayList;

public class AbThemesActivity extends j {
    public ThemeAdapter adapter;
    /**
     * Eight entries, so the item inserted at index 4 lands after the first two rows of two tiles.
     */
    public int[] backgroundIds = {R.drawable.back1, R.drawable.back1, R.drawable.back1, R.drawable.back1, R.drawable.back1,
            R.drawable.back1, R.drawable.back1, R.drawable.back1};
    public ArrayList<ThemeItem> items;
    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public ThemeItem themeItem;
    public int themePref;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_themes);
        this.items = new ArrayList<>();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.themePref = this.preferences.getInt("theme_pref", 0);
        this.adapter = new ThemeAdapter(this.items, this.themePref, this);
        this.recyclerView = findViewById(R.id.recView);
        // The list is filled after the adapter is built but before setAdapter, so the RecyclerView
        // sees all items on its first layout.
        for (int i : backgroundIds) {
            this.themeItem = new ThemeItem(i);
            this.themeItem.viewType = 1;
            this.items.add(this.themeItem);
        }
        // A different kind of item is placed at position 4
        this.themeItem = new ThemeItem();
        this.themeItem.viewType = 2;
        // Inserting shifts the former items 4 to 7 to indices 5 to 8. It needs at least four items
        // already present, or ArrayList throws IndexOutOfBoundsException.
        this.items.add(4, this.themeItem);
        this.recyclerView.setAdapter(this.adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The item at position 4 spans both columns
        gridLayoutManager.M = new GridLayoutManager.c_2() {
            @Override
            public int c(int i) {
                // Example: positions 0 to 3 fill two rows, position 4 takes a full row, and
                // positions 5 to 8 fill two more.
                return i == 4 ? 2 : 1;
            }
        };
        this.recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the adapter's offline ad retry with the screen.
        this.adapter.handler.removeCallbacks(this.adapter.adRunnable);
    }
}
