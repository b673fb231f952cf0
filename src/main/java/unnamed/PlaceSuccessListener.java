/*
 * When a nearby search succeeds, builds an intent that opens the map screen in a fresh task with
 * the result string, then starts it one second later through the service. A failure is only
 * logged.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.NearByModel;
import vn.dortalor.mapswipe.swipe.services.SwipeService;

public class PlaceSuccessListener implements NearByRepository.NearByCallback {
    final  SwipeService service;
    final NearByModel placeModel;
    public PlaceSuccessListener(SwipeService service, NearByModel placeModel) {
        this.service=service;
        this.placeModel=placeModel;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("SwipeService", "onSuccess: successs + lat long = " + placeModel.getLocation());
        Intent startMap = new Intent(service,  MapsActivity.class);
        // setFlags replaces any flags with clear-task, and addFlags adds new-task. Clear-task only
        // takes effect together with new-task, which also lets a service start the activity.
        startMap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startMap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startMap.putExtra("KEY_START_NEARBY_FROM_SWIPE", result);
        // The no-argument Handler binds to the current thread's looper, so onSuccess must run on a
        // thread that has one.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedStartTask(this , startMap), 1000);
    }

    @Override
    public void onFailure() {
        Log.e("SwipeService", "onFailure: Fail");
    }
}
