package vn.dortalor.mapswipe.map;

import android.app.Dialog;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;

import unnamed.MapBaseActivity;
import unnamed.MapSwipePrefs;
import unnamed.RecentAdapter;
import unnamed.RecentLoadCallback;
import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.webservices.recents.api.RecentAPI;
import vn.dortalor.mapswipe.R;

/**
 * The map screen that the intro opens.
 */
public class MapsActivity extends MapBaseActivity {

    public static String travelMode = "driving";

    ArrayList<RecentRealm> recentRealms = new ArrayList<>();
    RecentAdapter recentAdapter;
    RecentAPI recentRequest;
    Dialog loadingDialog;
    CustomGridView recentGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        travelMode = MapSwipePrefs.getMode(this);
        setContentView(R.layout.activity_maps);
        recentGridView = (CustomGridView) findViewById(R.id.recentGrid);
        new RecentLoadCallback(this).load();
    }

    /**
     * Shows the recents grid again, 5 s after the server's list was attached.
     */
    public void refreshRecentList() {
        recentAdapter.notifyDataSetChanged();
    }

    public static ArrayList<RecentRealm> getRecentRealms(MapsActivity activity) {
        return activity.recentRealms;
    }

    public static RecentAdapter getRecentAdapter(MapsActivity activity) {
        return activity.recentAdapter;
    }

    public static void setRecentAdapter(MapsActivity activity, RecentAdapter adapter) {
        activity.recentAdapter = adapter;
    }

    public static CustomGridView getRecentListView(MapsActivity activity) {
        return activity.recentGridView;
    }

    public static RecentAPI getRecentRequest(MapsActivity activity) {
        return activity.recentRequest;
    }

    public static void setRecentRequest(MapsActivity activity, RecentAPI request) {
        activity.recentRequest = request;
    }

    public static Dialog getLoadingDialog(MapsActivity activity) {
        return activity.loadingDialog;
    }

    public static void setLoadingDialog(MapsActivity activity, Dialog dialog) {
        activity.loadingDialog = dialog;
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
