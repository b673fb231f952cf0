/*
 * Swipe service callback that always returns null; it reads the response body when a response
 * arrives but keeps nothing from it.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;
import retrofit2.Response;

public class SwipeResultHandler implements SwipeServiceManager.SwipeResponseCallback {
    final MapsActivity activity;

    public SwipeResultHandler(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String handleResponse(Response<SwipeResponse> event) {
        if (event != null) {
            // A null response skips the body call.
            event.body();
        }
        return null;
    }
}
