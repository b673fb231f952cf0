/*
 * Accessors that FavouriteProxy implements and calls through casts; id is read-only.
 */
package unnamed;

public interface FavouriteInterface {

   public int getId();
   public void setDes(String des);
   public void setLog(double log);
   public void setLat(double lat);
   public double getLog();
   public double getLat();
   public String getDes();
}
