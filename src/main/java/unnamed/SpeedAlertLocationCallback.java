/*
 * Receives location updates for LocationService and stores the latest fix on the service. It
 * converts the fix's speed to km/h and compares it with the saved speed limit. Above the limit it
 * posts LocationAlertTask three seconds later; otherwise it hides the hint dialog and stops any
 * sound that is playing.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import vn.dortalor.mapswipe.services.LocationService;

public class SpeedAlertLocationCallback extends LocationCallback {
    final LocationService service;

    public SpeedAlertLocationCallback(LocationService service) {

        this.service = service;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        super.onLocationResult(result);
        service.location = result.getLastLocation();

        // The first fix is kept as startLocation; later fixes only update currentLocation.
        if (service.startLocation == null) {
            service.startLocation = service.location;
           service.currentLocation = service.location;
        } else {

            service.currentLocation = service.location;

        }

        LocationService.handleNewLocation(service);
        // m/s to km/h
        LocationService.speed = service.location.getSpeed() * 18 / 5;

        // Any alert that is showing is hidden on each update, so an alert can only reappear
        // through a newly posted delayed task.
        if (SwipeHintDialog.getInstance(service.getApplicationContext()).isShowing())
            SwipeHintDialog.getInstance(service.getApplicationContext()).dismiss();

        LocationService.speedLimit = MapSwipePrefs.getSpeed(service);

        if (LocationService.speedLimit == 80) {
            MapSwipePrefs.setSpeed(service, 80);
            LocationService.speedLimit = MapSwipePrefs.getSpeed(service);
        } else {
            LocationService.speedLimit = MapSwipePrefs.getSpeed(service);
        }

        // For example, 25 m/s gives 25 * 18 / 5 = 90 km/h, which exceeds a limit of 80 and posts
        // the task.
        if (LocationService.speed > LocationService.speedLimit) {
            new Handler().postDelayed(new LocationAlertTask(this), 3000);
        } else {
            SwipeHintDialog.getInstance(service.getApplicationContext()).dismiss();
            if (LocationService.getMediaPlayer(service) != null && LocationService.getMediaPlayer(service).isPlaying()) {
                LocationService.getMediaPlayer(service).stop();
            }
        }


    }
}
