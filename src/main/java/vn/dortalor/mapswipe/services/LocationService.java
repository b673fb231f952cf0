/*
 * Bound service that asks the fused location provider for high-accuracy fixes every second, from
 * onCreate until onDestroy. The fixes go to SpeedAlertLocationCallback, which receives this
 * service. The static helpers take the service as an argument. handleNewLocation pushes
 * currentLocation to the bound map screen, and getMediaPlayer and setMediaPlayer read and replace
 * the alert's sound player. activity must be set by the binding connection, or new fixes change
 * nothing on screen.
 */
package vn.dortalor.mapswipe.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import unnamed.SpeedAlertLocationCallback;
import unnamed.MapSwipePrefs;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.R;

/**
 * Bound by the map screen while it drives: takes location updates, keeps the speed in km/h and
 * raises the over-speed alert (SpeedAlertLocationCallback), with its sound while the Sound setting is on.
 */
public class LocationService extends Service {

    /**
     * Static, so the last speed and limit are shared by all instances and can be read without
     * binding.
     */
    public static float speed;
    public static int speedLimit;

    /**
     * Public fixes, null until assigned; handleNewLocation reads only currentLocation.
     */
    public Location location;
    public Location startLocation;
    public Location currentLocation;
    /** The map screen that bound the service, set by its connection. */
    public MapsActivity activity;

    private MediaPlayer mediaPlayer;
    private FusedLocationProviderClient fusedLocationClient;
    private SpeedAlertLocationCallback locationCallback;
    /**
     * One binder per service, returned to every client; its getService hands back this instance.
     */
    private final IBinder binder = new LocationBinder();

    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The alert plays its sound only with a player, so there is one only while Sound is on.
        if (MapSwipePrefs.isDrivingMode(this)) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.music_hint_swipe);
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new SpeedAlertLocationCallback(this);
        // Both intervals are 1000 ms. onCreate runs on the main thread, so Looper.myLooper() is
        // the main looper and the callback runs where views of the map screen may be touched.
        fusedLocationClient.requestLocationUpdates(LocationRequest.create().setInterval(1000).setFastestInterval(1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), locationCallback, Looper.myLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The same callback object that was registered must be passed for the provider to find and
        // stop the request.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        // Null when Sound was off at creation, so there is nothing to release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /** The newest fix updates the driving panel of the map screen that bound the service. */
    public static void handleNewLocation(LocationService service) {
        // Skipped while no map screen is attached.
        if (service.activity != null) {
            service.activity.showDrivingInfo(service.currentLocation);
        }
    }

    public static MediaPlayer getMediaPlayer(LocationService service) {
        return service.mediaPlayer;
    }

    public static void setMediaPlayer(LocationService service, MediaPlayer player) {
        service.mediaPlayer = player;
    }
}
