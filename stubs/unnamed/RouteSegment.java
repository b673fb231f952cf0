// Stand-in for one route of the routing library, as the app names it: its duration and distance texts, its points and its steps.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteSegment {
    String durationText;
    String distanceText;
    long distanceValue;
    final List<LatLng> points = new ArrayList<>();
    final List<RouteStep> steps = new ArrayList<>();

    public RouteSegment() {
    }

    public String getLabel() {
        return durationText;
    }

    public String getDetail() {
        return distanceText;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<RouteStep> getSteps() {
        return steps;
    }
}
