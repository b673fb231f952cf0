/*
 * Abstract base that declares no members of its own; it gathers the sensor, navigation, click,
 * API-client, map and custom map-view listener interfaces, so a concrete subclass must implement
 * all their callbacks and can be registered as any of these listeners.
 */
package unnamed;

import android.hardware.SensorEventListener;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import vn.dortalor.mapswipe.map.CustomViewGroupDirectMapBottom;
import vn.dortalor.mapswipe.map.CustomViewGroupDirectMapTop;
import vn.dortalor.mapswipe.map.CustomViewGroupDrivingModeBottom;

/**
 * Suppresses deprecation warnings, such as for the camera-change listener it implements.
 */
@SuppressWarnings("deprecation")
public abstract class MapBaseActivity extends AppCompatActivity
        implements
        SensorEventListener,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMapLoadedCallback,
        OnMapReadyCallback,
        CustomViewGroupDirectMapBottom.BottomMapListener,
        CustomViewGroupDirectMapTop.TopMapListener,
        CustomViewGroupDrivingModeBottom.DrivingModeBottomListener {
}
