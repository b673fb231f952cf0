/*
 * Map screen that gathers search, routing, nearby places, weather, driving mode, ads and back-key
 * handling around one GoogleMap. onCreate binds the views and wires listener objects, each of
 * which gets this activity and works on its package-private fields. The map itself arrives later
 * in onMapReady, so code that uses it checks for null or runs after that. requestRoute goes
 * through RoutingRequest with a dialog. requestRouteByName, requestDirections and drawRoute go
 * through NearByRepository with the loading view, and their callbacks fill the polyline options
 * and lists reset here. navigationItems is a stack of panels that see the back key before the
 * activity does.
 */
package vn.dortalor.mapswipe.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import android.content.ActivityNotFoundException;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.ConnectivityChangeListener;
import unnamed.DialogConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.DialogSaveListener;
import unnamed.FavoriteSelectListener;
import unnamed.FavouriteDialog;
import unnamed.MapAdListener;
import unnamed.PrivateAddedListener;
import unnamed.NetworkCheckReceiver;
import unnamed.PrivateDialog;
import unnamed.UiUtils;
import unnamed.WirelessSettingsListener;
import unnamed.DirectMapController;
import unnamed.MapClickListener;
import unnamed.MapTouchEnableRunnable;
import unnamed.MapTouchResetRunnable;
import unnamed.RealmManager;
import unnamed.SwipeSearchTask;
import unnamed.MapPrepareTask;
import unnamed.MarkerClickListener;
import unnamed.MarkerIconCallback;
import unnamed.NearbyGridClickListener;
import unnamed.NearbyListItemClickListener;
import unnamed.ResultsAdapter;
import vn.dortalor.mapswipe.webservices.google.pojos.Result;
import com.google.android.gms.maps.model.BitmapDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ListView;
import java.io.InputStream;
import java.net.URL;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import vn.dortalor.mapswipe.screens.activities.PrivacyActivity;
import vn.dortalor.mapswipe.screens.activities.PrivateActivity;
import vn.dortalor.mapswipe.screens.activities.SettingActivity;
import unnamed.SettingChangeListener;
import unnamed.SwipeResultHandler;
import unnamed.SwipeServiceManager;
import unnamed.LastLocationCompleteListener;
import unnamed.WeatherLoadCallback;
import unnamed.WeatherManager;
import unnamed.WeatherMarkerCallback;
import vn.dortalor.mapswipe.model.WeatherYahooModel;
import android.widget.TextView;
import unnamed.DirectionsResultCallback;
import unnamed.DrivingModeController;
import unnamed.GeoHelper;
import unnamed.GpsSettingsCompleteListener;
import unnamed.KeyEventHandler;
import unnamed.LocationSelectListener;
import unnamed.LocationServiceConnection;
import unnamed.LocationSettingsFailureListener;
import unnamed.LocationSettingsSuccessListener;
import unnamed.LocationUpdateCallback;
import unnamed.MapBaseActivity;
import unnamed.MapSwipePrefs;
import unnamed.MapsActivityListener;
import unnamed.NamedValue;
import unnamed.NearByRepository;
import unnamed.RecentAdapter;
import unnamed.RecentLoadCallback;
import unnamed.RoutePolylineCallback;
import unnamed.RouteResultListener;
import unnamed.RouteSegment;
import unnamed.RoutingRequest;
import unnamed.SearchItemClickListener;
import vn.dortalor.mapswipe.model.DirectionModel;
import vn.dortalor.mapswipe.services.LocationService;
import vn.dortalor.mapswipe.model.ILocationModel;
import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.model.SuggestModel;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.Step;
import vn.dortalor.mapswipe.webservices.recents.api.RecentAPI;
import vn.dortalor.mapswipe.R;

/**
 * The map screen that the intro opens. Its former inner classes (package unnamed) reach its
 * fields through the static accessors below; where they use several names for one value, each
 * name reaches the same field.
 */
public class MapsActivity extends MapBaseActivity {

    /**
     * Static, so it is shared by every instance and read directly by SwipeSearchRouteRunnable and
     * SwipeSearchTask. onCreate loads it from MapSwipePrefs and onModeSelected saves it back.
     */
    public static String travelMode = "driving";
    /**
     * Cleared in onExitClick right after unbinding, so a second exit does not unbind again. Being
     * static, it outlives this instance.
     */
    public static boolean isLocationServiceBound;
    /** The directions panel's mode buttons: 0 car, 1 bike, 2 walk, 3 bus. */
    static final String[] TRAVEL_MODES = {"driving", "bicycling", "walking", "transit"};

    /**
     * Backing list of the recents grid, handed out through getRecentRealms.
     */
    ArrayList<RecentRealm> recentRealms = new ArrayList<>();
    /**
     * Null until setRecentAdapter is called. onNetworkRestored treats null as "recents never
     * loaded", and refreshRecentList needs it set.
     */
    RecentAdapter recentAdapter;
    RecentAPI recentRequest;
    Dialog loadingDialog;
    CustomGridView recentGridView;

    // map and my location
    GoogleMap map;
    /**
     * The my-location marker. updateLocationUI removes and re-adds it, and clearMap nulls it
     * because map.clear() has already removed it from the map.
     */
    Marker currentMarker;
    /**
     * Latest device location, written through setCurrentLocation. It is null until the first one
     * arrives, and the readers here check for that.
     */
    Location currentLocation;
    GoogleApiClient googleApiClient;
    FusedLocationProviderClient fusedLocationClient;
    SettingsClient settingsClient;
    /**
     * High accuracy, every 10 s and no faster than every 5 s. The settings request built from it
     * is what startLocationUpdates checks.
     */
    LocationRequest locationRequest;
    LocationSettingsRequest locationSettingsRequest;
    LocationCallback locationCallback;
    /**
     * Set by startLocationUpdates and cleared when the settings resolution is refused. While it is
     * false, stopLocationUpdates does nothing.
     */
    boolean requestingLocationUpdates;

    // search panel and the place picked in it
    CustomViewGroup topView;
    ViewGroup searchContainer;
    /**
     * Panels that take the back key, newest on top. openSearch and onDrivingModeClick push;
     * hideLoading, popNavigationItem, onKeyDown and onExitClick remove.
     */
    Stack<KeyEventHandler> navigationItems = new Stack<>();
    LocationSelectListener locationSelectListener;
    /** The key the search panel opens with: the main search bar fills the destination. */
    String searchKey = "KEY_EDT3";
    String selectedKey;
    boolean locationPicked;
    ILocationModel selectedModel;
    /** Text of the origin field (KEY_EDT2). */
    String originName;
    /** Text of the destination field (KEY_EDT3). */
    String destinationName;
    /**
     * Models behind the two fields. onTransportChanged swaps them together with the names and
     * coordinates, so each pair stays matched.
     */
    SuggestModel originModel = new SuggestModel();
    SuggestModel destinationModel = new SuggestModel();
    String currentAddress;
    /**
     * Set as soon as requestRoute or requestRouteByName starts, before any answer arrives. Cleared
     * by onBackClick.
     */
    public boolean isRouteShown;
    /**
     * Ends of the route. When both are set, rerouteAgain asks by coordinates; otherwise it falls
     * back to originName and destinationName.
     */
    public LatLng originLatLng;
    public LatLng destinationLatLng;
    public boolean panelExpanded;
    /**
     * Set true by requestRoute, and read or written by the touch runnables through
     * isMapTouchEnabled and setTouchEnabled.
     */
    boolean mapTouchEnabled;
    Dialog routeDialog;

    // route shown on the map
    public ArrayList<LatLng> routePoints = new ArrayList<>();
    public List<LatLng> stepPoints = new ArrayList<>();
    List<Step> steps = new ArrayList<>();
    ArrayList<String> instructions = new ArrayList<>();
    LatLng routeStart, routeEnd;
    /**
     * Replaced by requestRouteByName, requestDirections and drawRoute before each request. The
     * direction callbacks reach them through the static getters, so points from an earlier route
     * are not carried over.
     */
    PolylineOptions routePolylineOptions, innerRoutePolylineOptions, stepPolylineOptions;
    Polyline routePolyline, innerRoutePolyline;
    Marker startMarker, endMarker, startPin, endPin;
    /** The weather's temperature in Fahrenheit: the label of the weather views and the marker's title. */
    String weatherTitle;
    public double temperatureCelsius;
    Location weatherLocation;
    /**
     * Set when loadWeather starts; cleared through setWeatherLoading.
     */
    boolean weatherLoading;
    Marker weatherMarker;
    TextView temperatureView, weatherDescView;
    // routes of the routing request, drawn as polylines in the same order
    public int[] routeColors;
    public ArrayList<RouteSegment> routeSegments;
    public RouteSegment selectedSegment;
    public int selectedIndex;
    public int clickCount;
    ArrayList<Polyline> polylines = new ArrayList<>();
    ArrayList routeItems = new ArrayList();
    ArrayList<String> stepList = new ArrayList<>();
    ArrayList<String> selectedStepList = new ArrayList<>();
    ArrayList<NamedValue> transitList = new ArrayList<>();
    Marker originMarker;

    // driving mode
    public LocationService locationService;
    /**
     * Created with the field, so onDrivingModeClick and onExitClick bind and unbind the same
     * object; unbindService needs the instance that was bound.
     */
    ServiceConnection locationServiceConnection = new LocationServiceConnection(this);
    DrivingModeController drivingModeController;
    ViewGroup drivingTopContainer, drivingBottomContainer;

    // connectivity, ads, back
    public AlertDialog alertDialog;
    NetworkCheckReceiver networkReceiver;
    /**
     * Loaded once in onCreate; onBackPressed shows it only if it has finished loading.
     */
    InterstitialAd interstitial;
    public boolean adLoaded;
    /**
     * Marks a back press waiting for the ad. resumeAfterAd checks and clears it, so it acts once
     * per press.
     */
    boolean backPressed;

    DrawerLayout drawerLayout;

    // text from outside (the swipe launcher): its place and the address of my location
    String destinationPlace;
    /** The nearby type the swipe launcher asked for, searched once my location is known. */
    String pendingNearby;
    /**
     * Origin text for name-based routes, set from the last location's address by backgroundLoad
     * and SwipeSearchTask.
     */
    String originAddress;
    SuggestModel searchModel = new SuggestModel();
    public LatLng origin, destination;
    String searchText, selectedPlace;

    // nearby places of a type
    public List<Result> nearbyResults = new ArrayList<>();
    /**
     * Markers for the current nearby results. showNearby removes and clears them before loading
     * icons for new results.
     */
    ArrayList<Marker> nearbyMarkers = new ArrayList<>();
    Marker lastMarker;
    long lastClickTime;
    NearbyPanelLayout slidingPanel;
    ListView nearbyListView;
    View listContainer, progressView, routeButton;
    TextView nearbyTitleView;
    LatLng nearbyOrigin, nearbyDestination, markerOrigin, markerDestination;

    /** Hands on a marker icon once it is loaded. */
    public interface IconCallback {
        /**
         * icon is null when the download or the decode failed, so implementations must accept
         * null.
         */
        void onBitmapLoaded(BitmapDescriptor icon);
    }

    // panels and views
    DirectMapController bottomController;
    ViewGroup directTopContainer, directBottomContainer;
    /**
     * Indefinite snackbar with empty text, made once here and handed out by getSnackbar.
     */
    Snackbar snackbar;
    View loadingView, searchBar, searchLayer, historyLayer, searchView, backgroundView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MapBaseActivity's onCreate runs first; everything below assumes the base is set up.
        super.onCreate(savedInstanceState);
        // Read before the layout, so every route asked in this session starts in the saved mode.
        travelMode = MapSwipePrefs.getMode(this);
        setContentView(R.layout.activity_maps);
        // The view lookups come first because the listeners, DirectMapController.setup and
        // openSearch all take views found here.
        recentGridView = (CustomGridView) findViewById(R.id.recentGrid);
        recentGridView.setOnItemClickListener(new NearbyGridClickListener(this));
        slidingPanel = (NearbyPanelLayout) findViewById(R.id.sliding_layout);
        nearbyListView = (ListView) findViewById(R.id.nearby_list);
        nearbyListView.setOnItemClickListener(new NearbyListItemClickListener(this));
        listContainer = findViewById(R.id.list_container);
        progressView = findViewById(R.id.nearby_progress);
        routeButton = findViewById(R.id.route_button);
        nearbyTitleView = (TextView) findViewById(R.id.nearby_title);
        searchContainer = (ViewGroup) findViewById(R.id.search_container);
        directTopContainer = (ViewGroup) findViewById(R.id.direct_top_container);
        directBottomContainer = (ViewGroup) findViewById(R.id.direct_bottom_container);
        drivingTopContainer = (ViewGroup) findViewById(R.id.driving_top_container);
        drivingBottomContainer = (ViewGroup) findViewById(R.id.driving_bottom_container);
        loadingView = findViewById(R.id.loading_view);
        searchBar = findViewById(R.id.search_bar);
        searchLayer = findViewById(R.id.search_layer);
        historyLayer = findViewById(R.id.history_layer);
        searchView = findViewById(R.id.search_view);
        backgroundView = findViewById(R.id.background_view);
        temperatureView = (TextView) findViewById(R.id.temperature_text);
        weatherDescView = (TextView) findViewById(R.id.weather_desc);
        searchBar.setOnClickListener(this);
        routeButton.setOnClickListener(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        snackbar = Snackbar.make(findViewById(R.id.coordinator), "", Snackbar.LENGTH_INDEFINITE);

        // setup receives the containers; the two listener calls route the panels' callbacks
        // (onBackClick, onModeSelected and the rest) to this activity.
        bottomController = new DirectMapController(this);
        bottomController.setup(directTopContainer, directBottomContainer);
        bottomController.setTopListener(this);
        bottomController.setBottomListener(this);
        locationSelectListener = new LocationSelectListener(this);

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle,
        // and connection failures go to onConnectionFailed, which is empty here.
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Places.GEO_DATA_API).build();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        locationCallback = new LocationUpdateCallback(this);
        locationRequest = LocationRequest.create().setInterval(10000).setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();

        // Registered here and unregistered in onDestroy, so these two calls must stay paired. The
        // check after it shows the alert at start when there is no network.
        networkReceiver = new NetworkCheckReceiver(new ConnectivityChangeListener(this));
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (!UiUtils.isNetworkAvailable(this)) {
            showNoInternet(this);
        }
        // Loading starts now so that the ad may be ready by the first back press.
        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new MapAdListener(this));
        interstitial.loadAd(new AdRequest.Builder().build());

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // getMapAsync above delivers the map later, in onMapReady. The loads started from here on
        // do not wait for it, and map stays null until then.
        new RecentLoadCallback(this).load();
        new MapPrepareTask(this).execute();
        SettingActivity.getInstance(this).setStateListener(new SettingChangeListener(this));
        // Asks for the swipe data under this app's name; the answer goes to SwipeResultHandler.
        SwipeServiceManager.create().fetchSwipeData(this, getString(R.string.app_name), "dortalor", RecentAPI.BASE_URL, new SwipeResultHandler(this));
        // The launching intent gets the same handling that onNewIntent gives later ones.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * What the swipe launcher sends: a text to search ("text_search_swipe"), my location
     * ("my_location"); "NOTI" (its notification) just opens the map.
     */
    void handleIntent(Intent intent) {
        // Only the first matching extra is acted on, in this order: search text, then my location,
        // then nearby type. An intent with none of them does nothing.
        CharSequence text = intent.getCharSequenceExtra("text_search_swipe");
        if (text != null) {
            // openSearch creates topView, which the next line needs to be non-null.
            openSearch();
            topView.setTextAutoComplete(text.toString());
            // The task waits, then reads the text's result from the panel; see SwipeSearchTask.
            new SwipeSearchTask(this).execute();
        } else if (intent.getStringExtra("my_location") != null) {
            moveCameraToCurrent();
        } else if (intent.getStringExtra("KEY_START_NEARBY_FROM_SWIPE") != null) {
            // Kept until both a location and the map exist: updateLocationUI returns early without
            // them and runs the nearby search on a later call.
            pendingNearby = intent.getStringExtra("KEY_START_NEARBY_FROM_SWIPE");
            updateLocationUI(this);
        }
    }

    /** The places of a nearby type, as a tap on its category in the grid asks them. */
    void startNearby(String type) {
        // Matches the type against recent names in list order and simulates a tap on that grid
        // position, so the grid's adapter must follow the same order. The first match wins; with
        // no match nothing happens.
        ArrayList<RecentRealm> recents = RealmManager.getInstance(this).getRecentList();
        for (int i = 0; i < recents.size(); i++) {
            if (recents.get(i).getName().equals(type)) {
                // No view is passed; the grid's click listener receives position i and id 0.
                recentGridView.performItemClick(null, i, 0);
                return;
            }
        }
    }

    /** The search of a text from outside is done: the panel and the loading view go. */
    public void hideLoading() {
        // topView is null before the first search, and detached once its panel has gone. The check
        // limits hidePanel and the stack removal to a panel still shown.
        if (topView != null && topView.getParent() != null) {
            topView.hidePanel();
            popNavigationItem(topView);
        }
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Returns the search panel view; SwipeSearchTask reads getDataResult() from it.
     */
    public static CustomViewGroup getSearchData(MapsActivity activity) {
        return activity.topView;
    }

    public static void setDestinationPlace(MapsActivity activity, String place) {
        activity.destinationPlace = place;
    }

    public static String getDestinationPlace(MapsActivity activity) {
        return activity.destinationPlace;
    }

    public static SuggestModel getSearchModel(MapsActivity activity) {
        return activity.searchModel;
    }

    public static void setOriginAddress(MapsActivity activity, String address) {
        activity.originAddress = address;
    }

    public static String getOriginAddress(MapsActivity activity) {
        return activity.originAddress;
    }

    /**
     * Reverse geocode through GeoHelper.getInstance. getLocationName and getAddressLine make the
     * same call.
     */
    public static String getAddress(MapsActivity activity, LatLng latLng) {
        return GeoHelper.getInstance(activity).getAddress(activity, latLng);
    }

    // the other readers of a text from outside (MapLoadTask, MapRefreshTask, LocationWaitTask,
    // RouteLoadTask): the search panel's result and the place picked from it
    public static void setSearchText(MapsActivity activity, String text) {
        activity.searchText = text;
    }

    public static String getSearchText(MapsActivity activity) {
        return activity.searchText;
    }

    public static void setSelectedPlace(MapsActivity activity, String place) {
        activity.selectedPlace = place;
    }

    public static String getSelectedPlace(MapsActivity activity) {
        return activity.selectedPlace;
    }

    /**
     * Instance method that takes an activity and returns that activity's searchModel, the same
     * object getSearchModel returns.
     */
    public SuggestModel getPlaceInfo(MapsActivity activity) {
        return activity.searchModel;
    }

    public static LatLng getStartLatLng(MapsActivity activity) {
        return activity.origin;
    }

    public LatLng getLastOrigin(MapsActivity activity) {
        return activity.originLatLng;
    }

    /**
     * Same as toLatLng: a blocking forward geocode that returns null when nothing is found.
     */
    public LatLng getPlaceLatLng(String place) {
        return toLatLng(place);
    }

    public static View getDirectionView(MapsActivity activity) {
        return activity.directTopContainer;
    }

    public View getPlacesListView(MapsActivity activity) {
        return activity.listContainer;
    }

    /**
     * Adds a separate marker without touching currentMarker, so updateLocationUI will not remove
     * it.
     */
    public Marker addMyLocationMarker(MapsActivity activity, LatLng latLng) {
        return activity.map.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.locationmy)));
    }

    /** The place picked from the search gets the destination marker. */
    public void markSelectedPlace(MapsActivity activity, String place) {
        // With no geocode result no pin is added, and endPin keeps whatever marker it held.
        LatLng latLng = getPlaceLatLng(place);
        if (latLng != null) {
            setEndPin(activity, activity.map.addMarker(new MarkerOptions().position(latLng).title(place)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker_destination))));
        }
    }

    /** Directions from a point to a place known by its name, through the web service. */
    public void requestPlaceDirections(LatLng origin, String place, String mode) {
        // The coordinates go as "lat,lng" text, for example "10.5,106.7", in the slot where a
        // place name would go.
        requestRouteByName(origin.latitude + "," + origin.longitude, place, mode);
    }

    /** Run by MapPrepareTask off the main thread: the helper that turns places into addresses. */
    public static void backgroundInit(MapsActivity activity) {
        GeoHelper.getInstance(activity);
    }

    /** Run by MapPrepareTask off the main thread, after backgroundInit: the address of my last location. */
    public static void backgroundLoad(MapsActivity activity) {
        // With no location yet, originAddress is left unchanged.
        Location location = activity.currentLocation;
        if (location != null) {
            setOriginAddress(activity, getAddress(activity, new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates run only while the screen is in the foreground; onPause stops them.
        startLocationUpdates();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; unregistering before super keeps the receiver
        // from outliving the activity.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    void startLocationUpdates() {
        requestingLocationUpdates = true;
        // The flag is set before the asynchronous check, so stopLocationUpdates removes the
        // callback even if it runs before the check answers. The two listeners decide what
        // follows.
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new LocationSettingsSuccessListener(this))
                .addOnFailureListener(this, new LocationSettingsFailureListener(this));
    }

    void stopLocationUpdates() {
        if (!requestingLocationUpdates) {
            return;
        }
        fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, new GpsSettingsCompleteListener(this));
    }

    /**
     * Shows my location as a marker and moves the camera to it.
     */
    public static void updateLocationUI(MapsActivity activity) {
        // Called from several places before either value is ready. Returning early here is what
        // lets pendingNearby wait for a later call.
        if (activity.map == null || activity.currentLocation == null) {
            return;
        }
        LatLng latLng = new LatLng(activity.currentLocation.getLatitude(), activity.currentLocation.getLongitude());
        // Removing the previous marker first keeps a single my-location marker on the map.
        if (activity.currentMarker != null) {
            activity.currentMarker.remove();
        }
        activity.currentMarker = activity.map.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.locationmy)));
        // Zoom 15. Every call recentres the camera, including those from showCurrentMarker,
        // moveCameraToCurrent and clearMap.
        activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        if (activity.pendingNearby != null) {
            String type = activity.pendingNearby;
            // Cleared before startNearby runs, so the search happens only once even though this
            // method is called again later.
            activity.pendingNearby = null;
            activity.startNearby(type);
        }
    }

    public void showCurrentMarker() {
        updateLocationUI(this);
    }

    public void moveCameraToCurrent() {
        updateLocationUI(this);
    }

    // ---- search panel

    /**
     * Opens the search panel with the key of the field it fills, and makes it take the back key.
     */
    public void openSearch() {
        // Each call creates a new panel and topView always refers to the newest. The searchKey set
        // by the caller beforehand goes to show().
        topView = CustomViewGroup.create(this, searchContainer);
        topView.setOnCustomViewGroupListener(locationSelectListener);
        topView.setOnClickButtonBackSuggest(new SearchItemClickListener(this));
        topView.show(searchKey, googleApiClient);
        // Pushed so that onKeyDown gives this panel the back key first.
        navigationItems.push(topView);
    }

    public void popNavigationItem(KeyEventHandler item) {
        // Stack.remove drops the first equal item wherever it sits, not only at the top; an item
        // that is not present is ignored.
        navigationItems.remove(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the top item is asked. If it handles the key it is popped, so one press closes one
        // panel; otherwise the activity's default handling, including back, runs.
        if (!navigationItems.isEmpty() && navigationItems.peek().onKeyEvent(keyCode, event)) {
            navigationItems.pop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void hideKeyboard() {
        // A focused view is needed for its window token; with none, the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void clearMap() {
        if (map != null) {
            // clear() removes every marker and polyline from the map. currentMarker is reset so
            // updateLocationUI does not remove it a second time, and the my-location marker is
            // then drawn again.
            map.clear();
            currentMarker = null;
            updateLocationUI(this);
        }
    }

    /**
     * Forward geocode of a place name; null when nothing is found.
     */
    public LatLng toLatLng(String name) {
        if (name == null) {
            return null;
        }
        try {
            // Asks for at most one match and uses the first. The call blocks while the name is
            // looked up.
            List<Address> list = new Geocoder(this, Locale.getDefault()).getFromLocationName(name, 1);
            if (list != null && list.size() > 0) {
                return new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude());
            }
        } catch (IOException e) {
            // An IOException is printed and gives null, the same as no match.
            e.printStackTrace();
        }
        return null;
    }

    public static String getLocationName(MapsActivity activity, LatLng latLng) {
        return GeoHelper.getInstance(activity).getAddress(activity, latLng);
    }

    public void requestRoute(LatLng origin, LatLng destination, String mode) {
        bottomController.refreshViews();
        // Both flags are set as soon as the request starts, before any route arrives.
        isRouteShown = true;
        mapTouchEnabled = true;
        routeDialog = new AlertDialog.Builder(this).setView(R.layout.dialog_loading).create();
        routeDialog.show();
        // The loading dialog and the request's ends and mode are handed to RouteResultListener
        // together with the request.
        new RoutingRequest(this, new RouteResultListener(this, (AlertDialog) routeDialog, origin, destination, mode), mode, true)
                .execute(origin, destination);
    }

    /** Directions between two place names, through the web service. */
    public void requestRouteByName(String originName, String destinationName, String mode) {
        bottomController.refreshViews();
        isRouteShown = true;
        // Fresh options and instructions before each request, so DirectionsResultCallback starts
        // from empty ones.
        routePolylineOptions = new PolylineOptions();
        innerRoutePolylineOptions = new PolylineOptions();
        instructions = new ArrayList<>();
        loadingView.setVisibility(View.VISIBLE);
        NearByRepository.getInstance(this).loadDirections(new DirectionsResultCallback(this),
                new DirectionModel(originName, destinationName, mode, "false", false));
    }

    /** Asks the route again between the two places picked, in the travel mode now chosen. */
    void rerouteAgain() {
        clearMap();
        // Coordinates win over names. With neither pair complete the map is left cleared and
        // nothing is requested.
        if (originLatLng != null && destinationLatLng != null) {
            requestRoute(originLatLng, destinationLatLng, travelMode);
        } else if (originName != null && destinationName != null) {
            requestRouteByName(originName, destinationName, travelMode);
        }
    }

    /** The no-internet alert: a button to the wireless settings and one to close it. */
    public static void showNoConnection(MapsActivity activity) {
        // Returns while an alert is showing, so repeated connectivity changes do not stack
        // dialogs.
        if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
            return;
        }
        activity.alertDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.try_again_connect)
                .setPositiveButton(android.R.string.ok, new WirelessSettingsListener(activity))
                .setNegativeButton(android.R.string.cancel, new DialogDismissListener(activity))
                .show();
    }

    public static void showNoInternet(MapsActivity activity) {
        showNoConnection(activity);
    }

    /** The network is back: the alert goes and the recents grid loads if it has not. */
    public void onNetworkRestored() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // A null adapter means the recents never loaded, for example when the screen started
        // without a network.
        if (recentAdapter == null) {
            new RecentLoadCallback(this).load();
        }
    }

    // ---- nearby places

    /**
     * The places of the type found around me: listed, and put on the map with the type's marker
     * icon.
     */
    public void showNearby(String typeName, RecentRealm recent) throws IOException {
        // Reads the repository's last stored nearby answer rather than asking for one, so this
        // must run after that answer has arrived.
        nearbyResults = NearByRepository.getInstance(this).getNearBy().getResults();
        nearbyTitleView.setText(typeName);
        nearbyTitleView.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.VISIBLE);
        nearbyListView.setAdapter(new ResultsAdapter(this, nearbyResults));
        for (Marker marker : nearbyMarkers) {
            marker.remove();
        }
        nearbyMarkers.clear();
        for (Result result : nearbyResults) {
            // The icon URL comes from the recent category, so every result gets the same icon;
            // each callback is given its own result.
            loadIcon(recent.getMaker(), new MarkerIconCallback(this, result));
        }
    }

    /** Loads a marker icon off the main thread and hands it on in the main thread. */
    void loadIcon(final String url, final IconCallback callback) {
        // Created on the calling thread, so this must be called on the main thread for the
        // callback to run there.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // try-with-resources closes the stream. A failed download or an image that cannot
                // be decoded leaves bitmap null.
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final Bitmap icon = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The descriptor is made on the main thread, and a null bitmap reaches the
                        // callback as a null icon.
                        callback.onBitmapLoaded(icon == null ? null : BitmapDescriptorFactory.fromBitmap(icon));
                    }
                });
            }
        }).start();
    }

    /** Directions to a nearby place. */
    public void drawDirections(LatLng origin, LatLng destination, String mode) {
        // Clears the old route and markers before requestRoute starts the new request.
        clearMap();
        requestRoute(origin, destination, mode);
    }

    public static ArrayList<Marker> getNearbyMarkers(MapsActivity activity) {
        return activity.nearbyMarkers;
    }

    public static void setLastMarker(MapsActivity activity, Marker marker) {
        activity.lastMarker = marker;
    }

    public static Marker getLastMarker(MapsActivity activity) {
        return activity.lastMarker;
    }

    public static long getLastClickTime(MapsActivity activity) {
        return activity.lastClickTime;
    }

    public static void setLastClickTime(MapsActivity activity, long time) {
        activity.lastClickTime = time;
    }

    public static NearbyPanelLayout getSlidingPanel(MapsActivity activity) {
        return activity.slidingPanel;
    }

    public static CustomGridView getGridView(MapsActivity activity) {
        return activity.recentGridView;
    }

    /**
     * The cast needs the grid's parent to give margin layout params; otherwise it throws
     * ClassCastException.
     */
    public static ViewGroup.MarginLayoutParams getGridLayoutParams(MapsActivity activity) {
        return (ViewGroup.MarginLayoutParams) activity.recentGridView.getLayoutParams();
    }

    public static ViewGroup.MarginLayoutParams getListLayoutParams(MapsActivity activity) {
        return (ViewGroup.MarginLayoutParams) activity.listContainer.getLayoutParams();
    }

    public static View getListContainer(MapsActivity activity) {
        return activity.listContainer;
    }

    public static View getResultView(MapsActivity activity) {
        return activity.nearbyListView;
    }

    public static View getProgressView(MapsActivity activity) {
        return activity.progressView;
    }

    public static View getRouteButton(MapsActivity activity) {
        return activity.routeButton;
    }

    public static TextView getNearbyTitleView(MapsActivity activity) {
        return activity.nearbyTitleView;
    }

    public static void setNearbyOrigin(MapsActivity activity, LatLng latLng) {
        activity.nearbyOrigin = latLng;
    }

    public static LatLng getNearbyOrigin(MapsActivity activity) {
        return activity.nearbyOrigin;
    }

    public static void setNearbyDestination(MapsActivity activity, LatLng latLng) {
        activity.nearbyDestination = latLng;
    }

    public static LatLng getNearbyDestination(MapsActivity activity) {
        return activity.nearbyDestination;
    }

    public static void setMarkerOrigin(MapsActivity activity, LatLng latLng) {
        activity.markerOrigin = latLng;
    }

    public static LatLng getMarkerOrigin(MapsActivity activity) {
        return activity.markerOrigin;
    }

    public static void setMarkerDestination(MapsActivity activity, LatLng latLng) {
        activity.markerDestination = latLng;
    }

    public static LatLng getMarkerDestination(MapsActivity activity) {
        return activity.markerDestination;
    }

    public static Marker getOriginMarker(MapsActivity activity) {
        return activity.originMarker;
    }

    // ---- weather

    /** The weather of the last location: in the weather views and as a marker there. */
    public void loadWeather(WeatherYahooModel model) {
        // Two requests with the same model: one for the weather views and one for the marker. The
        // marker request needs weatherLocation to be set already.
        weatherLoading = true;
        WeatherManager.getInstance(this).requestWeather2(new WeatherLoadCallback(this), model);
        // The location is read now, so a later change of weatherLocation does not move this
        // marker.
        WeatherManager.getInstance(this).requestWeather2(new WeatherMarkerCallback(this,
                new LatLng(weatherLocation.getLatitude(), weatherLocation.getLongitude())), model);
    }

    public Location getWeatherLocation(MapsActivity activity) {
        return activity.weatherLocation;
    }

    public void setWeatherLocation(MapsActivity activity, Location location) {
        activity.weatherLocation = location;
    }

    public static void setWeatherLoading(MapsActivity activity, boolean loading) {
        activity.weatherLoading = loading;
    }

    /**
     * setTemperatureLabel and setTemperature write the same field that getTemperatureText,
     * getWeatherTitle and addInfoMarker read.
     */
    public static void setTemperatureLabel(MapsActivity activity, String temperature) {
        activity.weatherTitle = temperature;
    }

    public static String getTemperatureText(MapsActivity activity) {
        return activity.weatherTitle;
    }

    public static void setTemperature(MapsActivity activity, String temperature) {
        activity.weatherTitle = temperature;
    }

    public static String getWeatherTitle(MapsActivity activity) {
        return activity.weatherTitle;
    }

    public static TextView getTemperatureView(MapsActivity activity) {
        return activity.temperatureView;
    }

    public static TextView getWeatherDescView(MapsActivity activity) {
        return activity.weatherDescView;
    }

    public static void setWeatherMarker(MapsActivity activity, Marker marker) {
        activity.weatherMarker = marker;
    }

    public static Marker getWeatherMarker(MapsActivity activity) {
        return activity.weatherMarker;
    }

    /**
     * The same marker that getWeatherMarker returns.
     */
    public static Marker getInfoMarker(MapsActivity activity) {
        return activity.weatherMarker;
    }

    // ---- back, rate and ads

    @Override
    public void onBackPressed() {
        // Set before showing the ad, so resumeAfterAd knows the ad came from a back press.
        backPressed = true;
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            // With no ad ready, the dialog comes at once.
            resumeAfterAd();
        }
    }

    /** After the ad (closed or not loaded) a back press goes on to the rate or exit dialog. */
    public void resumeAfterAd() {
        // Without a pending back press nothing happens. Clearing the flag stops a second call from
        // opening another dialog.
        if (!backPressed) {
            return;
        }
        backPressed = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        dialog.setCustomImage(R.drawable.ic_rate);
        dialog.showCancelButton(true);
        // The stored int "check" picks the prompt. A value of 1 gives the plain exit question;
        // anything else, 0 by default, gives the rate request, whose confirm listener gets an
        // editor for these preferences.
        if (preferences.getInt("check", 0) == 1) {
            dialog.setTitleText("Exit");
            dialog.setContentText("Do you want to exit?");
            dialog.setCancelText("No");
            dialog.setConfirmText("Yes");
            dialog.setConfirmClickListener(new DialogConfirmListener(this, dialog));
        } else {
            dialog.setTitleText("Please!");
            dialog.setContentText("Rate our app 5 stars! Thank you much!");
            dialog.setCancelText("Exit");
            dialog.setConfirmText("Rate");
            dialog.setCancelClickListener(new DialogConfirmListener(this, dialog));
            dialog.setConfirmClickListener(new DialogSaveListener(this, preferences.edit(), dialog));
        }
        dialog.show();
    }

    /**
     * Lets listener classes reach Activity.onBackPressed directly, bypassing the ad and dialog
     * flow of this class's override.
     */
    public static void callSuperOnBackPressed(MapsActivity activity) {
        activity.superOnBackPressed();
    }

    void superOnBackPressed() {
        super.onBackPressed();
    }

    public void openMarketPage() {
        try {
            // Tries the store app's market: scheme first. If no app can handle it, the store's web
            // page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public static InterstitialAd getInterstitial(MapsActivity activity) {
        return activity.interstitial;
    }

    // ---- favourite and private place

    @Override
    public void onFavouriteClick() {
        FavouriteDialog dialog = new FavouriteDialog();
        dialog.setListener(new FavoriteSelectListener(this));
        dialog.show(getSupportFragmentManager(), "favourite");
    }

    @Override
    public void onPrivateClick() {
        PrivateDialog dialog = new PrivateDialog();
        dialog.setListener(new PrivateAddedListener(this));
        dialog.show(getSupportFragmentManager(), "private");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result refreshes the panel's history and favourites, since the screens started
        // from here may change them.
        if (topView != null) {
            topView.refreshHistory();
            topView.refreshFavourites();
        }
        // Each pair of request and result codes reads the place from a different extra. The target
        // key comes from the result, except for 300, where the current searchKey is used.
        if (requestCode == 200 && resultCode == 1) {
            pickPlace(data.getStringExtra(getString(R.string.History)), data.getStringExtra(getString(R.string.request_source_id)));
        } else if (requestCode == 100 && resultCode == 2) {
            pickPlace(data.getStringExtra("333"), data.getStringExtra(getString(R.string.request_source_id)));
        } else if (requestCode == 300 && resultCode == 2) {
            pickPlace(data.getStringExtra(getString(R.string.settings_item)), searchKey);
        } else if (requestCode == 100) {
            // the location-settings resolution shares request code 100
            if (resultCode == Activity.RESULT_OK) {
                // Resolution accepted: the settings check runs again.
                startLocationUpdates();
            } else {
                // Refused: from now on stopLocationUpdates skips the removal.
                requestingLocationUpdates = false;
            }
        }
    }

    /** A place picked on another screen goes the way of a place picked in the search panel. */
    void pickPlace(String name, String key) {
        // Opens a panel only when none is attached, so the selection listener always has a panel
        // to fill.
        if (topView == null || topView.getParent() == null) {
            openSearch();
        }
        SuggestModel model = new SuggestModel();
        // Only the name is set on the new model before it goes through the same path as a pick in
        // the panel.
        model.setName(name);
        locationSelectListener.onLocationSelected(model, key);
    }

    // ---- directions through the web service (NearByRepository)

    public void requestDirections(LatLng origin, LatLng destination, String mode) {
        routePolylineOptions = new PolylineOptions();
        innerRoutePolylineOptions = new PolylineOptions();
        instructions = new ArrayList<>();
        loadingView.setVisibility(View.VISIBLE);
        // Both ends go as "lat,lng" strings, for example "10.77,106.7". Unlike requestRouteByName,
        // this leaves isRouteShown and the panels as they are.
        NearByRepository.getInstance(this).loadDirections(new DirectionsResultCallback(this),
                new DirectionModel(origin.latitude + "," + origin.longitude, destination.latitude + "," + destination.longitude, mode, "false", false));
    }

    public void drawRoute(LatLng origin, LatLng destination, String mode) {
        bottomController.refreshViews();
        // Resets the step polyline and points, and hands both ends to RoutePolylineCallback for
        // use when the answer arrives.
        stepPolylineOptions = new PolylineOptions();
        stepPoints = new ArrayList<>();
        loadingView.setVisibility(View.VISIBLE);
        NearByRepository.getInstance(this).loadDirections(new RoutePolylineCallback(this, origin, destination),
                new DirectionModel(origin.latitude + "," + origin.longitude, destination.latitude + "," + destination.longitude, mode, "false", false));
    }

    /** Moves the camera so both ends of the route are in view. */
    public void zoomToRoute(LatLng first, LatLng second, int mode) {
        // A null end, or a map that is not ready yet, makes this do nothing.
        if (map == null || first == null || second == null) {
            return;
        }
        // The bounds hold exactly the two points, and the padding keeps them off the edges.
        // newLatLngBounds with padding needs the map view to be laid out already.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(first).include(second).build(),
                getResources().getDimensionPixelSize(R.dimen.spacing_huge)));
    }

    public void focusRoute(LatLng first, LatLng second, int mode) {
        zoomToRoute(first, second, mode);
    }

    /** Shows the route's duration and distance in the directions panel. */
    public void showRouteSummary(String duration, String distance) {
        bottomController.updateBottom("KEY_EDT1", duration, distance);
    }

    public static void setSteps(MapsActivity activity, List<Step> steps) {
        activity.steps = steps;
    }

    public static List<Step> getSteps(MapsActivity activity) {
        return activity.steps;
    }

    public ArrayList<String> getInstructions(MapsActivity activity) {
        return activity.instructions;
    }

    public static PolylineOptions getRoutePolylineOptions(MapsActivity activity) {
        return activity.routePolylineOptions;
    }

    public static PolylineOptions getInnerRoutePolylineOptions(MapsActivity activity) {
        return activity.innerRoutePolylineOptions;
    }

    public static PolylineOptions getStepPolylineOptions(MapsActivity activity) {
        return activity.stepPolylineOptions;
    }

    public static Polyline getRoutePolyline(MapsActivity activity) {
        return activity.routePolyline;
    }

    public static void setRoutePolyline(MapsActivity activity, Polyline polyline) {
        activity.routePolyline = polyline;
    }

    public static Polyline getInnerRoutePolyline(MapsActivity activity) {
        return activity.innerRoutePolyline;
    }

    public static void setInnerRoutePolyline(MapsActivity activity, Polyline polyline) {
        activity.innerRoutePolyline = polyline;
    }

    public static LatLng getRouteStart(MapsActivity activity) {
        return activity.routeStart;
    }

    public static void setRouteStart(MapsActivity activity, LatLng latLng) {
        activity.routeStart = latLng;
    }

    public static LatLng getRouteEnd(MapsActivity activity) {
        return activity.routeEnd;
    }

    public static void setRouteEnd(MapsActivity activity, LatLng latLng) {
        activity.routeEnd = latLng;
    }

    public static void setStartPin(MapsActivity activity, Marker marker) {
        activity.startPin = marker;
    }

    public static void setEndPin(MapsActivity activity, Marker marker) {
        activity.endPin = marker;
    }

    public static Marker getStartMarker(MapsActivity activity) {
        return activity.startMarker;
    }

    public static void setStartMarker(MapsActivity activity, Marker marker) {
        activity.startMarker = marker;
    }

    public static Marker getEndMarker(MapsActivity activity) {
        return activity.endMarker;
    }

    public static void setEndMarker(MapsActivity activity, Marker marker) {
        activity.endMarker = marker;
    }

    /** The weather marker at the given place, titled as the weather marker is. */
    public Marker addInfoMarker(MapsActivity activity, LatLng latLng) {
        // The title is weatherTitle plus a space and the unit suffix; a null title shows as "null"
        // through string concatenation.
        return activity.map.addMarker(new MarkerOptions().position(latLng)
                .title(activity.weatherTitle + " \u2070F")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.custom_marker)));
    }

    public static ArrayList<Polyline> getPolylines(MapsActivity activity) {
        return activity.polylines;
    }

    public static void setRouteItems(MapsActivity activity, ArrayList items) {
        activity.routeItems = items;
    }

    public static ArrayList<String> getStepList(MapsActivity activity) {
        return activity.stepList;
    }

    public static ArrayList<String> getSelectedStepList(MapsActivity activity) {
        return activity.selectedStepList;
    }

    public static ArrayList<NamedValue> getTransitList(MapsActivity activity) {
        return activity.transitList;
    }

    public static void setOriginMarker(MapsActivity activity, Marker marker) {
        activity.originMarker = marker;
    }

    public static String getAddressLine(MapsActivity activity, LatLng latLng) {
        return GeoHelper.getInstance(activity).getAddress(activity, latLng);
    }

    public static void setRouteShown(MapsActivity activity, boolean shown) {
        activity.isRouteShown = shown;
    }

    // ---- accessors of the former inner classes

    public static GoogleMap getMap(MapsActivity activity) {
        // Null until onMapReady; getGoogleMap returns the same object.
        return activity.map;
    }

    public static GoogleMap getGoogleMap(MapsActivity activity) {
        return activity.map;
    }

    public static Marker getCurrentMarker(MapsActivity activity) {
        return activity.currentMarker;
    }

    public static Location getCurrentLocation(MapsActivity activity) {
        return activity.currentLocation;
    }

    public static void setCurrentLocation(MapsActivity activity, Location location) {
        activity.currentLocation = location;
    }

    public Location getMyLocation(MapsActivity activity) {
        return activity.currentLocation;
    }

    public LatLng getCurrentLatLng() {
        // A new LatLng on each call, or null before the first location.
        return currentLocation == null ? null : new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
    }

    public static FusedLocationProviderClient getFusedLocationClient(MapsActivity activity) {
        return activity.fusedLocationClient;
    }

    public static LocationRequest getLocationRequest(MapsActivity activity) {
        return activity.locationRequest;
    }

    public static LocationCallback getLocationCallback(MapsActivity activity) {
        return activity.locationCallback;
    }

    public static void setRequestingLocationUpdates(MapsActivity activity, boolean requesting) {
        activity.requestingLocationUpdates = requesting;
    }

    public static CustomViewGroup getTopView(MapsActivity activity) {
        return activity.topView;
    }

    public static void setSelectedKey(MapsActivity activity, String key) {
        activity.selectedKey = key;
    }

    public static void setLocationPicked(MapsActivity activity, boolean picked) {
        activity.locationPicked = picked;
    }

    public static void setSelectedModel(MapsActivity activity, ILocationModel model) {
        activity.selectedModel = model;
    }

    public static void setOriginName(MapsActivity activity, String name) {
        activity.originName = name;
    }

    public static String getOriginName(MapsActivity activity) {
        return activity.originName;
    }

    public static void setDestinationName(MapsActivity activity, String name) {
        activity.destinationName = name;
    }

    public static String getDestinationName(MapsActivity activity) {
        return activity.destinationName;
    }

    /** The origin field's model. */
    public static SuggestModel getOriginModel(MapsActivity activity) {
        return activity.originModel;
    }

    /** The destination field's model. */
    public static SuggestModel getDestinationModel(MapsActivity activity) {
        return activity.destinationModel;
    }

    public static void setCurrentAddress(MapsActivity activity, String name) {
        activity.currentAddress = name;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public static Dialog getRouteDialog(MapsActivity activity) {
        return activity.routeDialog;
    }

    public static DirectMapController getBottomController(MapsActivity activity) {
        return activity.bottomController;
    }

    public static DirectMapController getBottomView(MapsActivity activity) {
        return activity.bottomController;
    }

    /**
     * getBottomController, getBottomView, getPlaceInfoView and getDirectionPanel all return this
     * one controller.
     */
    public static DirectMapController getPlaceInfoView(MapsActivity activity) {
        return activity.bottomController;
    }

    public DirectMapController getDirectionPanel(MapsActivity activity) {
        return activity.bottomController;
    }

    public static ViewGroup.MarginLayoutParams getBottomLayoutParams(MapsActivity activity) {
        return (ViewGroup.MarginLayoutParams) activity.directBottomContainer.getLayoutParams();
    }

    /** Takes the controller back and applies the bottom panel's new layout parameters. */
    public void setBottomController(DirectMapController controller) {
        // Setting the same params object again makes the container request a new layout, which
        // applies changes made through getBottomLayoutParams.
        bottomController = controller;
        directBottomContainer.setLayoutParams(directBottomContainer.getLayoutParams());
    }

    public static Snackbar getSnackbar(MapsActivity activity) {
        return activity.snackbar;
    }

    public static View getLoadingView(MapsActivity activity) {
        return activity.loadingView;
    }

    public static View getSearchView(MapsActivity activity) {
        return activity.searchView;
    }

    public static View getSearchLayer(MapsActivity activity) {
        return activity.searchLayer;
    }

    public static View getHistoryLayer(MapsActivity activity) {
        return activity.historyLayer;
    }

    public static View getBackgroundView(MapsActivity activity) {
        return activity.backgroundView;
    }

    public View getSearchBar(MapsActivity activity) {
        return activity.searchBar;
    }

    /**
     * Shows the recents grid again, 5 s after the server's list was attached.
     */
    public void refreshRecentList() {
        // Needs the adapter set; it only tells the grid that the backing list changed.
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

    // ---- callbacks

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** The drawer: the private places (a pick comes back as result 2) and the privacy page. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_private) {
            // Request code 300: the picked place comes back through onActivityResult and goes to
            // pickPlace.
            startActivityForResult(new Intent(this, PrivateActivity.class), 300);
        } else if (item.getItemId() == R.id.nav_privacy) {
            startActivity(new Intent(this, PrivacyActivity.class));
        } else if (item.getItemId() == R.id.nav_setting) {
            startActivity(new Intent(this, SettingActivity.class));
        }
        // Closes the drawer for every item and reports the selection as handled.
        drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == searchBar) {
            // The main bar always targets the destination field, whatever key the last search
            // used.
            searchKey = "KEY_EDT3";
            openSearch();
        } else if (v == routeButton) {
            // back from a category's places to the category grid
            listContainer.setVisibility(View.GONE);
            nearbyTitleView.setVisibility(View.GONE);
            routeButton.setVisibility(View.GONE);
            recentGridView.setVisibility(View.VISIBLE);
        }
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
    public void onMapReady(GoogleMap googleMap) {
        // From here on map is non-null. The listeners are set before updateLocationUI, so a
        // location that arrived earlier is shown now.
        map = googleMap;
        map.setOnCameraChangeListener(this);
        map.setOnMapLoadedCallback(this);
        map.setOnMarkerClickListener(new MarkerClickListener(this));
        map.setOnMapClickListener(new MapClickListener(this));
        updateLocationUI(this);
        // The last known location may be null; LastLocationCompleteListener receives the completed
        // task either way.
        fusedLocationClient.getLastLocation().addOnCompleteListener(this, new LastLocationCompleteListener(this));
    }



    /**
     * Driving mode on the route shown: its turns, the next turn, the distance left, the speed and
     * the route's distance and time; the location service watches the speed.
     */
    @Override
    public void onDrivingModeClick() {
        drivingModeController = DrivingModeController.getInstance(this);
        drivingModeController.setup(drivingTopContainer, drivingBottomContainer);
        drivingModeController.setBottomListener(this);
        drivingModeController.setCallback(new MapsActivityListener(this));
        // The directions panel is hidden while driving mode shows; onExitClick shows it again.
        bottomController.hideViews();
        drivingModeController.start();
        // Pushed so the back key reaches driving mode first; onExitClick removes it.
        navigationItems.push(drivingModeController);
        // Uses the chosen route's turns when any were picked, else the full step list. For
        // example, with no selection and five entries in stepList, all five are listed and the
        // first is shown as the next direction.
        ArrayList<String> turns = selectedStepList.isEmpty() ? stepList : selectedStepList;
        drivingModeController.setDirectionList(turns);
        // An empty list leaves the next-direction view as setup left it.
        if (!turns.isEmpty()) {
            drivingModeController.setDirection(turns.get(0));
        }
        // Shows distance and speed from the last location at once, before the service reports any.
        showDrivingInfo(currentLocation);
        drivingModeController.setBottomInfo(bottomController.getDistanceText(), bottomController.getDurationText());
        // BIND_AUTO_CREATE creates the service if it is not running. The same connection object
        // must be used to unbind in onExitClick.
        bindService(new Intent(this, LocationService.class), locationServiceConnection, BIND_AUTO_CREATE);
    }

    /** Driving mode's distance left to the destination and speed in km/h, at the given fix. */
    public void showDrivingInfo(Location location) {
        // Without a location or destination coordinates, the driving views keep their previous
        // values.
        if (location != null && destinationLatLng != null) {
            float[] metres = new float[1];
            // Straight-line distance in metres between the two points, not the distance along the
            // route.
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    destinationLatLng.latitude, destinationLatLng.longitude, metres);
            drivingModeController.setDistance(metres[0]);
            // Converts m/s to km/h: ×18/5 is ×3.6, so 10 m/s gives 36 km/h.
            drivingModeController.setSpeed((double) (location.getSpeed() * 18 / 5));
        }
    }

    /** The steps open over the panel; the panel ignores touches while it moves. */
    @Override
    public void onExpandClick() {
        slidingPanel.setCheckTouchClick(true);
        // Handler() here uses the main looper, so MapTouchResetRunnable runs on the main thread
        // 300 ms after touches are blocked.
        new Handler().postDelayed(new MapTouchResetRunnable(this), 300);
    }

    @Override
    public void onCollapseClick() {
        slidingPanel.setCheckTouchClick(true);
        new Handler().postDelayed(new MapTouchResetRunnable(this), 300);
    }

    @Override
    public void onModeSelected(int index) {
        // index comes from the panel's mode buttons and must be 0 to 3, or the array access
        // throws.
        travelMode = TRAVEL_MODES[index];
        // Saved so the next onCreate starts in this mode.
        MapSwipePrefs.setMode(this, travelMode);
        rerouteAgain();
    }

    @Override
    public void onPlaceSearch(String key) {
        searchKey = key;
        openSearch();
    }

    /** The panels are reset by the controller; the route leaves the map. */
    @Override
    public void onBackClick() {
        isRouteShown = false;
        clearMap();
        slidingPanel.setCheckTouchClick(true);
        new Handler().postDelayed(new MapTouchResetRunnable(this), 300);
        // Posted with the same 300 ms delay as the reset above and queued after it on the same
        // handler queue.
        new Handler().postDelayed(new MapTouchEnableRunnable(this), 300);
    }

    public static boolean isMapTouchEnabled(MapsActivity activity) {
        return activity.mapTouchEnabled;
    }

    public static void setTouchEnabled(MapsActivity activity, boolean enabled) {
        activity.mapTouchEnabled = enabled;
    }

    @Override
    public void onBusClick() {
    }

    /** The panel swapped the two texts: swap the places behind them and ask the route again. */
    @Override
    public void onTransportChanged() {
        String name = originName;
        originName = destinationName;
        destinationName = name;
        LatLng latLng = originLatLng;
        originLatLng = destinationLatLng;
        destinationLatLng = latLng;
        SuggestModel model = originModel;
        originModel = destinationModel;
        destinationModel = model;
        // All three pairs are swapped together, so names, coordinates and models stay matched; A→B
        // becomes B→A. rerouteAgain then asks by coordinates if both are known.
        rerouteAgain();
    }

    /** Leaves driving mode: back to the directions panel, the speed no longer watched. */
    @Override
    public void onExitClick() {
        drivingModeController.stop();
        // Removed from the stack wherever it sits, so exiting works even if other panels were
        // pushed after it.
        navigationItems.remove(drivingModeController);
        bottomController.showViews();
        // Unbinding only when the flag is set; unbindService throws IllegalArgumentException for a
        // connection that is not bound.
        if (isLocationServiceBound) {
            unbindService(locationServiceConnection);
            isLocationServiceBound = false;
        }
    }
}
