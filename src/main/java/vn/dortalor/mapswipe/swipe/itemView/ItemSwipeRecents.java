/*
 * Plain bean for one recents item of the fan. AngleView shows its name as the title, tags the view
 * with it, and hands it to SwipeRecentsIconUpdater for the icon. Each field is null until its
 * setter runs.
 */
package vn.dortalor.mapswipe.swipe.itemView;

/**
 * A recent place type shown on the swipe fan: its name, its icon address and the place type it
 * searches for.
 */
public class ItemSwipeRecents {
    private String name;
    private String urlImg;
    private String types;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
