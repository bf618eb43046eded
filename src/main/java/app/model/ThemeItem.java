/*
 * Plain data for one theme row: its image id and whether it is selected.
 */
package app.model;

public class ThemeItem {

    public int imageId;

    public boolean selected;

    public ThemeItem() {

    }
}
