/*
 * Pairs a place id with its readable description, both public and mutable.
 */
package vn.dortalor.mapswipe.model;

/**
 * One place suggestion for the typed text: its place id and its full description.
 */
public class PlaceAutocomplete {

    public CharSequence placeId;
    public CharSequence description;

    public PlaceAutocomplete(CharSequence placeId, CharSequence description) {
        this.placeId = placeId;
        this.description = description;
    }

    @Override
    public String toString() {
        // Returns the description, so anything that renders items with toString shows the readable
        // text; a null description throws here.
        return description.toString();
    }
}
