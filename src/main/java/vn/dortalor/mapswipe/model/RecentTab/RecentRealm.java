/*
 * Persisted RealmObject holding a recent entry's id, name, icon, thumbnail, maker, description and
 * a separate key field. The two populated constructors fill disjoint sets of fields: one stores
 * only the description, the other id, name, icon, thumb and maker. Whichever is used, the
 * remaining fields stay null until their setters run.
 */
package vn.dortalor.mapswipe.model.RecentTab;

import unnamed.RealmObject;

public class RecentRealm extends RealmObject {

    /**
     * Set only through setKey; neither populated constructor touches it.
     */
    private String key;

    private String id;
    private String name;
    private String description;
    private String icon;
    private String thumb;
    private String maker;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Leaves every field null; values arrive through the setters.
     */
    public RecentRealm() {
        super();

    }

    // Only the description is stored; the other arguments are ignored.
    public RecentRealm(String name, float lat_map, float long_map, String description, String thumb) {
        this.description = description;
    }

    /**
     * Description and key stay null with this constructor.
     */
    public RecentRealm(String id, String name, String icon, String thumb, String maker) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.thumb = thumb;
        this.maker = maker;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }
}
