package unnamed;

/**
 * The map screen's request for the recents list (the place types of the grid). MapsActivity holds
 * the service (setRecentRequest) and starts the request through a listener.
 */
public interface RecentRequest {

    interface RecentRequestListener {
        void load();
    }
}
