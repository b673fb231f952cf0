package vn.dortalor.mapswipe.map;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import unnamed.MapBaseActivity;
import unnamed.MapSwipePrefs;
import vn.dortalor.mapswipe.R;

/**
 * The map screen that the intro opens.
 */
public class MapsActivity extends MapBaseActivity {

    public static String travelMode = "driving";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        travelMode = MapSwipePrefs.getMode(this);
        setContentView(R.layout.activity_maps);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMapReady(GoogleMap map) {
    }

    @Override
    public void onFavouriteClick() {
    }

    @Override
    public void onPrivateClick() {
    }

    @Override
    public void onDrivingModeClick() {
    }

    @Override
    public void onExpandClick() {
    }

    @Override
    public void onCollapseClick() {
    }

    @Override
    public void onModeSelected(int index) {
    }

    @Override
    public void onPlaceSearch(String key) {
    }

    @Override
    public void onBackClick() {
    }

    @Override
    public void onBusClick() {
    }

    @Override
    public void onTransportChanged() {
    }

    @Override
    public void onExitClick() {
    }
}
