/*
 * Passes a nearby-places API reply to the repository. On success it stores the body on the
 * repository's nearBy field and reports the model's name to the callback. On failure it calls
 * onFailure and drops the error text.
 */
package unnamed;

import vn.dortalor.mapswipe.model.NearByModel;
import vn.dortalor.mapswipe.webservices.GoogleMapAPIManager;
import vn.dortalor.mapswipe.webservices.google.pojos.NearByPojo;
import retrofit2.Response;

class NearByPlaceListener
implements GoogleMapAPIManager.OnGoogleMapAPIManagerListener {
    final NearByRepository presenter;
    final NearByModel model;
    final NearByRepository.NearByCallback callback;

    NearByPlaceListener(NearByRepository nearByRepository, NearByModel nearByModel, NearByRepository.NearByCallback callback) {
        this.presenter = nearByRepository;
        this.model = nearByModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<NearByPojo> apiResponse) {
        // With a null model or a null name, nothing is stored and no callback runs. A null body
        // from an unsuccessful HTTP response is stored as is.
        if (this.model != null && this.model.getName() != null) {
            this.presenter.nearBy = apiResponse.body();
            this.callback.onSuccess(this.model.getName());
        }
    }

    @Override
    public void onFailure(String string) {
        this.callback.onFailure();
    }
}
