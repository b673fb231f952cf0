// Stand-in for the routing library's failure, as the app names it: the directions status or the network error.
package unnamed;

public class RoutingError extends Exception {
    public RoutingError(String message) {
        super(message);
    }
}
