/*
 * Receives a directions API reply, caches its body on the repository's directions field and passes
 * it to the callback. A failure, a null response or a null body produces no callback at all.
 */
package unnamed;

import vn.dortalor.mapswipe.webservices.GoogleMapAPIManager;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.DirectionsPojos;
import retrofit2.Response;

class DirectionsListener
implements GoogleMapAPIManager.OnGoogleMapAPIDirectionManagerListener {
    final NearByRepository presenter;
    final NearByRepository.DirectionsCallback callback;

    DirectionsListener(NearByRepository nearByRepository, NearByRepository.DirectionsCallback callback) {
        this.presenter = nearByRepository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<DirectionsPojos> apiResponse) {
        if (apiResponse != null && apiResponse.body() != null) {
            // The body is stored before the callback, so code that reads the repository inside
            // onDirections already sees the new result.
            this.presenter.directions = apiResponse.body();
            this.callback.onDirections(this.presenter.directions);
        }
    }

    @Override
    public void onFailure(String string) {
    }
}
