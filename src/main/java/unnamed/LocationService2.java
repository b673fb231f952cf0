/*
 * Reads the device position through LocationManager and keeps the most recent fix in one shared
 * instance. Creating the instance runs updateLocation, which registers this object for provider
 * updates and seeds lastLocation from the last known fix. After that, onLocationChanged overwrites
 * lastLocation as updates arrive. getLatitude and getLongitude copy from lastLocation into the
 * double fields on each call, so those fields lag until they are read. isProviderAvailable reports
 * whether any provider was enabled.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

/**
 * Built directly with a Context rather than started by the system. onBind returns null; each
 * location update becomes the stored location.
 */
public class LocationService2
extends Service
implements LocationListener {
    private static LocationService2 instance;
    private final Context context;
    boolean checkGPS;
    boolean checkNetwork;
    /**
     * Set to true once either provider is enabled; nothing in this class sets it back to false.
     */
    boolean canGetLocation;
    /**
     * Null until a last known fix or an update arrives; updateLocation returns it as is.
     */
    Location lastLocation;
    private double latitude;
    private double longitude;
    protected LocationManager locationManager;

    public LocationService2(Context context) {
        this.checkGPS = false;
        this.checkNetwork = false;
        this.canGetLocation = false;
        this.context = context;
        this.updateLocation();
    }

    /**
     * The first caller's application context is kept for the process. Later calls return the same
     * instance, which holds the latest reading: from creation, from updateLocation or from a
     * location update.
     */
    public static LocationService2 getInstance(Context context) {
        if (instance == null) {
            instance = new LocationService2(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Each call registers this listener again with each chosen provider, for updates every 60000
     * ms or 10 m of movement. Any exception, such as a SecurityException when location permission
     * is missing, is printed and swallowed. The method then returns whatever lastLocation holds,
     * possibly null.
     */
    public Location updateLocation() {
        try {
            this.locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
            this.checkGPS = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            this.checkNetwork = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (this.checkGPS || this.checkNetwork) {
                this.canGetLocation = true;
                if (this.checkNetwork) {
                    this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 10.0f, this);
                    Log.d("Network", "Network");
                    // The assignment inside the condition overwrites lastLocation even with null.
                    // Example: with both network and GPS on and no last network fix, lastLocation
                    // becomes null and the GPS branch below runs.
                    if (this.locationManager != null && (this.lastLocation = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)) != null) {
                        this.latitude = this.lastLocation.getLatitude();
                        this.longitude = this.lastLocation.getLongitude();
                    }
                }
                // GPS is only queried when the network provider is off or gave no location
                if (this.checkGPS && (!this.checkNetwork || this.lastLocation == null)) {
                    this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000L, 10.0f, this);
                    Log.d("GPS Enabled", "GPS Enabled");
                    if (this.locationManager != null && (this.lastLocation = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)) != null) {
                        this.latitude = this.lastLocation.getLatitude();
                        this.longitude = this.lastLocation.getLongitude();
                    }
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return this.lastLocation;
    }

    /**
     * When lastLocation is null, this falls back to the stored double, which is 0.0 before any
     * fix.
     */
    public double getLatitude() {
        if (this.lastLocation != null) {
            this.latitude = this.lastLocation.getLatitude();
        }
        return this.latitude;
    }

    public double getLongitude() {
        if (this.lastLocation != null) {
            this.longitude = this.lastLocation.getLongitude();
        }
        return this.longitude;
    }

    public boolean isProviderAvailable() {
        return this.canGetLocation;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onProviderDisabled(String string) {
    }

    @Override
    public void onProviderEnabled(String string) {
    }

    @Override
    public void onLocationChanged(Location location) {
        this.lastLocation = location;
    }

    @Override
    public void onStatusChanged(String string, int n, Bundle bundle) {
    }
}
