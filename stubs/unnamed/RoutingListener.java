// Stand-in for the routing library's listener (a small directions library, not served), as the app names it.
package unnamed;

import java.util.ArrayList;

public interface RoutingListener {
    void onRoutingError(RoutingError e);

    void onRoutingStart();

    void onRoutingSuccess(ArrayList<RouteSegment> routes, int shortestRouteIndex);

    void onRoutingCancelled();
}
