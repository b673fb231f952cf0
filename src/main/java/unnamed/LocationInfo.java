/*
 * Realm-backed record of a place, holding an id, two coordinates and a description, read and
 * written through the FavouriteInterface accessors.
 */
package unnamed;

public class LocationInfo
extends RealmObject
implements FavouriteInterface {
    private int kind;
    private double latitude;
    private double longitude;
    private String title;

    public LocationInfo() {
        // A proxy subclass instance gets its object context injected here, before any field is
        // used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    @Override
    public int getId() {
        return this.kind;
    }

    /**
     * setLog and getLog share the latitude field, and setLat and getLat share the longitude field.
     */
    @Override
    public void setLog(double d) {
        this.latitude = d;
    }

    @Override
    public void setDes(String string) {
        this.title = string;
    }

    @Override
    public void setLat(double d) {
        this.longitude = d;
    }

    @Override
    public double getLog() {
        return this.latitude;
    }

    @Override
    public double getLat() {
        return this.longitude;
    }

    @Override
    public String getDes() {
        return this.title;
    }
}
