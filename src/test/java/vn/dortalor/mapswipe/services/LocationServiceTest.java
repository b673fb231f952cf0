package vn.dortalor.mapswipe.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import unnamed.SwipeHintDialog;
import vn.dortalor.mapswipe.R;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void speedOverTheLimitShowsTheAlertWithItsSoundAndUnderItNothing() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        LocationService started = Robolectric.buildService(LocationService.class).create().get();
        LocationService service = ((LocationService.LocationBinder) started.onBind(new Intent(app, LocationService.class))).getService();
        assertSame(started, service);

        // 15 m/s = 54 km/h, under the default limit of 80 km/h
        shadowOf(locationManager).simulateLocation(fix(15f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        SwipeHintDialog dialog = SwipeHintDialog.getInstance(app);
        assertFalse(dialog.isShowing());
        assertFalse(LocationService.getMediaPlayer(service).isPlaying());

        // 25 m/s = 90 km/h: the alert shows 3 s later and plays its sound
        shadowOf(locationManager).simulateLocation(fix(25f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(dialog.isShowing());
        assertTrue(LocationService.getMediaPlayer(service).isPlaying());

        dialog.findViewById(R.id.buttonClose).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(LocationService.getMediaPlayer(service).isPlaying());
    }

    private static Location fix(float metresPerSecond) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(21.0285);
        location.setLongitude(105.8542);
        location.setSpeed(metresPerSecond);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
