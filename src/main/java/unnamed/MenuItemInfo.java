/*
 * Plain holder of a menu type, title and index; the copy constructor copies all three, sharing the
 * title reference.
 */
package unnamed;

public class MenuItemInfo {
    public int mType;
    public CharSequence mTitle;
    public int mIndex;

    public MenuItemInfo() {
    }

    public MenuItemInfo(MenuItemInfo other) {
        this.mType = other.mType;
        this.mTitle = other.mTitle;
        this.mIndex = other.mIndex;
    }
}
