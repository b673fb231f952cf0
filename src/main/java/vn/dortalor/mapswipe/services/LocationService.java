package vn.dortalor.mapswipe.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import unnamed.LocationUpdateCallback2;
import vn.dortalor.mapswipe.R;

/**
 * Bound service of driving mode. While bound it takes location fixes from the fused client and
 * hands them to LocationUpdateCallback2, which keeps the speed and raises the over-speed alert.
 */
public class LocationService extends Service {
    public static float speed;
    public static int speedLimit;
    public Location location;
    public Location startLocation;
    public Location currentLocation;
    private final IBinder binder = new LocationBinder();
    private MediaPlayer mediaPlayer;
    private FusedLocationProviderClient locationClient;
    private LocationUpdateCallback2 locationCallback;

    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.music_hint_swipe);
        locationCallback = new LocationUpdateCallback2(this);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        LocationRequest request = LocationRequest.create();
        request.setInterval(1000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationClient.requestLocationUpdates(request, locationCallback, Looper.myLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    public static void handleNewLocation(LocationService service) {
        Log.d("LocationService", "handleNewLocation: " + service.currentLocation);
    }

    public static MediaPlayer getMediaPlayer(LocationService service) {
        return service.mediaPlayer;
    }

    public static void setMediaPlayer(LocationService service, MediaPlayer mediaPlayer) {
        service.mediaPlayer = mediaPlayer;
    }
}
