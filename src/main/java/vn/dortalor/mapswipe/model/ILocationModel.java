/*
 * Common read-only view of a named point with coordinates and favourite flag.
 */
package vn.dortalor.mapswipe.model;

public interface ILocationModel {
   public String getName();
   public double getLat();
   public double getLng();
   public boolean isFavourite();
}
