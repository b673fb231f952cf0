/*
 * Robolectric shadow of android.location.Geocoder, installed by each test's @Config, which answers
 * name and position lookups from the tab-separated place list in stubs/server/places.tsv. The file
 * is read anew on every lookup. Blank lines and lines starting with # are skipped, and each
 * remaining line needs at least four columns: the name first, latitude third and longitude fourth.
 */
package vn.dortalor.mapswipe.map;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The platform geocoder for tests: names and positions of the replacement server's place list.
 */
@Implements(Geocoder.class)
public class PlaceGeocoder {

    static List<String[]> places() throws IOException {
        List<String[]> places = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/places.tsv"), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) places.add(line.split("\t"));
        }
        return places;
    }

    static Address address(String[] place) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, place[0]);
        address.setFeatureName(place[0]);
        address.setLatitude(Double.parseDouble(place[2]));
        address.setLongitude(Double.parseDouble(place[3]));
        return address;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
        List<Address> found = new ArrayList<>();
        for (String[] place : places()) {
            // The match is exact apart from case and spaces around the query; results stop at
            // maxResults, and no match gives an empty list.
            if (place[0].equalsIgnoreCase(name.trim()) && found.size() < maxResults) found.add(address(place));
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        List<Address> found = new ArrayList<>();
        for (String[] place : places()) {
            // A place matches when both coordinates lie within 1e-4 degrees, about 11 m of
            // latitude, so a query at 21.0338 still matches a place at 21.0337.
            if (Math.abs(Double.parseDouble(place[2]) - latitude) < 1e-4 && Math.abs(Double.parseDouble(place[3]) - longitude) < 1e-4
                    && found.size() < maxResults) found.add(address(place));
        }
        return found;
    }
}
