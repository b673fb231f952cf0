/*
 * Holds one shared access point for nearby-place and directions lookups. Each load call gets the
 * GoogleMapAPIManager instance and starts a request, wrapping the caller's callback in a listener
 * that is also given this repository. cancelRequests goes through the same manager instance.
 */
package unnamed;

import android.content.Context;

import vn.dortalor.mapswipe.model.DirectionModel;
import vn.dortalor.mapswipe.model.NearByModel;
import vn.dortalor.mapswipe.webservices.GoogleMapAPIManager;
import vn.dortalor.mapswipe.webservices.google.pojos.NearByPojo;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.DirectionsPojos;

public class NearByRepository {
    private Context context;
    /**
     * Returned by getNearBy; nothing in this class assigns it or directions.
     */
    NearByPojo nearBy;
    DirectionsPojos directions;
    private static NearByRepository instance;

    public interface NearByCallback {
        void onSuccess(String name);
        void onFailure();
    }

    public NearByPojo getNearBy() {
        return nearBy;
    }

    /**
     * Only the first caller's context is kept.
     */
    public static NearByRepository getInstance(Context context){
        if(instance == null){
            instance = new NearByRepository(context);
        }
        return instance;
    }

    public NearByRepository(Context context) {
        this.context = context;
    }

    public void loadNearBy(NearByCallback callback, NearByModel model){
        GoogleMapAPIManager manager = GoogleMapAPIManager.getInstance(context);
        // The listener receives this repository, the request model and the callback, so the result
        // can reach both the caller and this object.
        manager.requestNearBy(new NearByPlaceListener(this, model, callback), model);
    }

    public void cancelRequests(){
        GoogleMapAPIManager manager = GoogleMapAPIManager.getInstance(context);
        manager.cancelRequest();
    }

    /**
     * Works like loadNearBy, but the listener receives only this repository and the callback, not
     * the model.
     */
    public void loadDirections(DirectionsCallback callback, DirectionModel model){
        GoogleMapAPIManager manager = GoogleMapAPIManager.getInstance(context);
        manager.requestDirections(new DirectionsListener(this, callback), model);
    }

    public interface DirectionsCallback {
        void onDirections(DirectionsPojos directions);
    }
}
