/*
 * Row data for ThemeAdapter: an image value used for theme rows and the viewType returned for the
 * row.
 */
package app.keyboard.ads;

public class ThemeItem {
    public int image;
    public int viewType;

    public ThemeItem() {
    }

    public ThemeItem(int image) {
        this.image = image;
    }
}
