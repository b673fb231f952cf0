/*
 * Runs as a foreground Android service that keeps three edge catch views over other apps and
 * drives the swipe layout and its angle view from their slides. onCreate must run first: it reads
 * sizes and preferences, configures and attaches the catch views, inflates the swipe layout and
 * then registers the receivers and observer that reload the angle view's items. Data loaded
 * through the application's loader arrives through the SwipeDataListener callbacks and is handed
 * to the angle view. onDestroy detaches every view and undoes each registration. The angle layout
 * is always reached through SwipeLayout's static accessor rather than through the swipeLayout
 * field.
 */
package vn.dortalor.mapswipe.swipe.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

import unnamed.GoogleAnalyticsTracker;
import unnamed.LoadRecentsTask;
import unnamed.LocationService2;
import unnamed.MapSwipePrefs;
import unnamed.NearByRepository;
import unnamed.PlaceSuccessListener;
import unnamed.PreferenceStore;
import unnamed.RealmManager;
import unnamed.ResetAngleTask;
import unnamed.SearchItemHandler;
import unnamed.SwipeDataListener;
import unnamed.SwipeHost;
import unnamed.DataLoadReceiver;
import unnamed.ToastHelper;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.NearByModel;
import vn.dortalor.mapswipe.model.WeatherModel;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeRecents;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeSearchMaps;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeTools;
import vn.dortalor.mapswipe.swipe.reciver.BootReceiver;
import vn.dortalor.mapswipe.swipe.reciver.ConnectInternetReceiver;
import vn.dortalor.mapswipe.swipe.screen.SwipeApplication;
import vn.dortalor.mapswipe.swipe.view.AngleItemStartUp;
import vn.dortalor.mapswipe.swipe.view.AngleItemStartUp2;
import vn.dortalor.mapswipe.swipe.view.AngleLayout;
import vn.dortalor.mapswipe.swipe.view.AngleView;
import vn.dortalor.mapswipe.swipe.view.CatchView;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

/**
 * The service is itself the listener for its catch views, the angle layout, the angle view's
 * clicks and item drags, and the data loader, so every callback runs here on the service object.
 */
public class SwipeService extends Service implements SwipeDataListener, AngleLayout.OnListener,
        AngleView.AngleViewClickListener, AngleView.AngleItemListener, CatchView.OnEdgeSlidingListener {

    public NotificationManager notificationManager;
    public Notification foregroundNotification;
    /**
     * Set as the very first step of onCreate, even before super.onCreate; onDestroy leaves it in
     * place, so getInstance keeps returning the last created service.
     */
    private volatile static SwipeService instance;
    private CatchView topCatchView;
    private CatchView middleCatchView;
    private CatchView bottomCatchView;
    /**
     * This and the next two sizes are pixel values read from dimension resources in onCreate;
     * layoutCatchViews scales all three, so it needs them to be read first.
     */
    private int middleCatchWidth;
    private int topCatchSize;
    private int baseSize;
    private SwipeLayout swipeLayout;
    private StateChangeReceiver stateReceiver;
    private SettingsObserver settingsObserver;
    private FusedLocationProviderClient locationClient;

    private long lastCheckTime = 0;

    /**
     * Built when the service object is constructed, so it posts to that thread's looper;
     * SettingsObserver delivers its changes through it.
     */
    private Handler handler = new Handler();
    /**
     * Created eagerly so it can be registered in onCreate and unregistered in onDestroy with the
     * same object.
     */
    private CloseDialogReceiver dialogReceiver = new CloseDialogReceiver();

    /**
     * The same binder is returned for every bind, so all bound clients reach this one service.
     */
    IBinder binder = new LocalBinder();

    final WeatherModel weatherModel = new WeatherModel();

    /**
     * Static twin of the instance getter; the argument must be non-null, for example the result of
     * getInstance after onCreate has run.
     */
    public static SwipeLayout getSwipeLayout(SwipeService instance) {
        return instance.swipeLayout;
    }

    @Override
    public void onAngleChanged(int count, float angle) {
        // Only logs the count; the angle is not used.
        Log.d("SwipeService", "onAngleChanged: = " + count);
    }

    /**
     * Registered in onCreate only for ACTION_CLOSE_SYSTEM_DIALOGS, so the action check below
     * always matches here.
     */
    class CloseDialogReceiver extends BootReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // BootReceiver's handling runs before the close check on every broadcast.
            super.onReceive(context, intent);
            // close the angle layout on home, recent apps, lock or assist
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // A broadcast without a reason extra leaves the angle layout as it is.
                if (reason != null) {
                    if (reason.equals("homekey") ||
                            reason.equals("recentapps") ||
                            reason.equals("lock") ||
                            reason.equals("assist")) {
                        SwipeLayout.getAngleLayout().close();
                    }
                }
            }
        }
    }

    /**
     * Like VpnService.prepare: the intent of the screen where the user must allow the overlay the
     * catch views need, or null when it is already allowed.
     */
    public static Intent prepare(Context context) {
        // Below Android M the overlay permission is granted at install, so null is returned there
        // without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + context.getPackageName()));
        }
        return null;
    }

    /**
     * The context argument is ignored; the result is null until onCreate has run once.
     */
    public static SwipeService getInstance(Context context) {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        middleCatchWidth = getResources().getDimensionPixelSize(R.dimen.catch_view_width);
        topCatchSize = getResources().getDimensionPixelSize(R.dimen.top_catch_size);
        baseSize = getResources().getDimensionPixelSize(R.dimen.base_size);


        application = (SwipeApplication) getApplicationContext();
        dataReceiver = application.getDataLoader(this);
        // The stored progress is an int divided by ten: the default 5 gives 0.5, and a stored 10
        // gives 1.0, which doubles every base size in layoutCatchViews.
        float areaProgress = PreferenceStore.getInstance(this)
                .getIntOrDefault("swipe_area_progress", 5) / 10f;

        Log.d("SwipeService", "onCreate:Service da co "+ RealmManager.getInstance(getApplicationContext()).getRecentList().size());
        // initialize catch views
        topCatchView = new CatchView(getBaseContext());
        topCatchView.setOnEdgeSlidingListener(this);
        middleCatchView = new CatchView(getBaseContext());
        middleCatchView.setOnEdgeSlidingListener(this);
        bottomCatchView = new CatchView(getBaseContext());
        bottomCatchView.setOnEdgeSlidingListener(this);

        // Sizes are set on all three catch views before any of them is attached below.
        layoutCatchViews(areaProgress);

        // if supported, show catchers
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                updateCatchViews(PreferenceStore.getInstance(this).getInt("swipe_area"));
            }
        } else {
            updateCatchViews(PreferenceStore.getInstance(this).getInt("swipe_area"));
        }
        // Inflated with no parent; the angle layout is fetched through SwipeLayout's static
        // accessor straight after, so both listeners are set on it here.
        swipeLayout = (SwipeLayout) LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_swipe_area, null);
        SwipeLayout.getAngleLayout().getAngleView().setOnAngleClickListener(this);

        SwipeLayout.getAngleLayout().setOnDragItemListener(this);

        // foreground notification
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Starts the service in the foreground before any receiver or observer is registered.
        showForegroundNotification();

        // register state receiver (to react to wifi, bluetooth and ringer mode states)
        stateReceiver = new StateChangeReceiver();
        // Wi-Fi state, network state and Bluetooth state trigger a reload of the angle view items;
        // ringer mode changes are received but do nothing.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(stateReceiver, filter);

        // register settings observer (to react to mobile data changes)
        settingsObserver = new SettingsObserver(this, handler);
        // The same observer watches mobile data and auto-rotate, with notifyForDescendants false,
        // so both settings lead to the same reload.
        getContentResolver().registerContentObserver(
                Settings.Global.getUriFor("mobile_data"), false, settingsObserver);
        // register auto-rotate change
        getContentResolver().registerContentObserver(Settings.System
                .getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, settingsObserver);

        // register home button press receiver
        IntentFilter closeDialogsFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Lets home, recent apps, lock and assist close the angle layout.
        registerReceiver(dialogReceiver, closeDialogsFilter);

    }

    public SwipeLayout getSwipeLayout() {
        return swipeLayout;
    }

    /**
     * Builds the notification for the running service and calls startForeground with it. On O and
     * later a channel is created first; older versions use the plain builder.
     */
    public void showForegroundNotification() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The string serves as the channel id, and the builder below must use the same value.
            String CHANNEL_ID = "Swipe Feature is active";// The id of the channel.
            CharSequence name = getResources().getString(R.string.strServiceNotiRunning);// The user-visible name of the channel.

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From O on the channel importance, not the builder's PRIORITY_MIN, decides how
                // the notification is shown.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                // Configure the notification channel.
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.BLUE);
                mChannel.setShowBadge(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(mChannel);
            }

            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_launcher);



            Notification notification = new Notification.Builder(getApplicationContext())
                    .setChannelId(CHANNEL_ID)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.strServiceNotiRunning))
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(icon)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setPriority(Notification.PRIORITY_MIN)
                    .build();
            // Tapping the notification opens MapsActivity, reusing an existing top instance, with
            // the NOTI extra set so the activity can tell where it was opened from.
            Intent notificationIntent = new Intent(getApplicationContext(), MapsActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("NOTI", "NOTI");
            PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0,
                    notificationIntent, 0);
            notification.contentIntent = intent;
            // A fixed id, so a repeated call replaces the same notification rather than adding
            // one.
            startForeground(12301, notification);

        } else {
            Intent swipeIntent = new Intent(this, MapsActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(
                    this, 0, swipeIntent, 0);

            // Before O, a notification without priority or category is built first; on Lollipop
            // and later it is rebuilt with both and replaces this one.
            foregroundNotification = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.strServiceNotiRunning))
                    .setContentIntent(contentIntent)
                    .setNumber(1).getNotification();

            // The rebuilt notification only adds PRIORITY_MIN and CATEGORY_SERVICE; its content
            // and tap intent stay the same.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                foregroundNotification = new Notification.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.strServiceNotiRunning))
                        .setContentIntent(contentIntent)
                        .setNumber(1)
                        .setPriority(Notification.PRIORITY_MIN)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .getNotification();
            }

            // run service as top-level
            startForeground((int) System.
                    currentTimeMillis(), foregroundNotification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns the LocalBinder, so clients in the same process can call getService.
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The data loader runs on every start command, not only the first, so each start loads the
        // data again.
        dataReceiver.load();
        // Recent items are loaded one second after the start command; the handler posts on the
        // thread running onStartCommand.
        new Handler().postDelayed(new LoadRecentsTask(this), 1000);
        if (intent != null) {
            String keyServiceConfict = intent.getStringExtra("KEY_CONFICT");
            if (keyServiceConfict != null && keyServiceConfict.equals("KEY_CONFICT")) {
                // The reset is posted only when the KEY_CONFICT extra equals that same string; any
                // other value or a null intent skips it.
                new Handler().postDelayed(new ResetAngleTask(this), 100);
            }
        }
        // Keeps Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // All three catch views are detached here, including any that were never attached, and
        // so is the fan.
        super.onDestroy();
        // The swipe layout is detached before the catch views.
        swipeLayout.detachSwipe();
        topCatchView.detach();
        middleCatchView.detach();
        bottomCatchView.detach();

        unregisterReceiver(stateReceiver);
        // A single unregister removes the observer from both URIs it was registered for.
        getContentResolver().unregisterContentObserver(settingsObserver);
        unregisterReceiver(dialogReceiver);
        // Cached weather is cleared only when the weather list is non-null.
        if (RealmManager.getInstance(getApplicationContext()).getWeatherList() != null) {
            RealmManager.getInstance(getApplicationContext()).clearWeather();
        }

    }

    /**
     * Modes 0 and 2 both attach all three catch views; any other value does nothing.
     */
    public void updateCatchViews(int mode) {
        // mode 1 leaves the catch views unchanged
        if (mode == 0) {
            topCatchView.attach();
            middleCatchView.attach();
            bottomCatchView.attach();
        } else if (mode == 2) {
            topCatchView.attach();
            middleCatchView.attach();
            bottomCatchView.attach();
        }
    }

    /**
     * Each size is grown by progress times itself: with baseSize 40 and progress 0.5, the middle
     * view's fifth argument becomes (int)(40 + 20) = 60.
     */
    public void layoutCatchViews(float progress) {
        topCatchView.configure(2, 0, 0,
                (int) (baseSize + baseSize * progress),
                (int) (topCatchSize + topCatchSize * progress));
        topCatchView.refreshLayout();
        middleCatchView.configure(2, 0, 0,
                (int) (middleCatchWidth + middleCatchWidth * progress),
                (int) (baseSize + baseSize * progress));
        middleCatchView.refreshLayout();
        // The int cast happens before the multiply: with baseSize 40 and progress 0.5, the
        // arguments are 60 * 2 = 120 and 60 * 4 = 240.
        bottomCatchView.configure(2, 0, 0,
                (int) (baseSize + baseSize * progress) * 2,
                (int) (baseSize + baseSize * progress) * 4);
        bottomCatchView.refreshLayout();
    }

    /**
     * All three catch views get the same color.
     */
    public void setCatchViewsColor(int color) {
        topCatchView.setColor(color);
        middleCatchView.setColor(color);
        bottomCatchView.setColor(color);
    }

    class StateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored. Each handled action rebuilds the angle view's items and
            // requests a new layout, so state-based tool items are redrawn.
            if (intent != null) {
                String action = intent.getAction();
                if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                    SwipeLayout.getAngleLayout().getAngleView().reloadItems();
                    SwipeLayout.getAngleLayout().getAngleView().requestLayout();

                } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    SwipeLayout.getAngleLayout().getAngleView().reloadItems();
                    SwipeLayout.getAngleLayout().getAngleView().requestLayout();
                } else if (action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {

                } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    SwipeLayout.getAngleLayout().getAngleView().reloadItems();
                    SwipeLayout.getAngleLayout().getAngleView().requestLayout();
                }
            }
        }
    }

    /**
     * Holds the context passed at construction; onChange does not use it.
     */
    class SettingsObserver extends ContentObserver {

        private Context context;

        public SettingsObserver(Context context, Handler handler) {
            super(handler);
            this.context = context;
        }

        @Override
        public void onChange(boolean selfChange) {
            // selfChange is ignored, so every notified change reloads the angle view items.
            super.onChange(selfChange);

            SwipeLayout.getAngleLayout().getAngleView().reloadItems();
            SwipeLayout.getAngleLayout().getAngleView().requestLayout();
        }
    }

    @Override
    public void collapseSwipeLayout() {

        // Collapsing reattaches the swipe layout and resets it, the same step a state-2 edge slide
        // takes.
        swipeLayout.attachAndReset();
    }

    @Override
    public void onSwipeProgress(float percent) {
        // Progress is ignored while the swipe is detached; otherwise the same percent sets both
        // the angle layout's scale and the background alpha.
        if (swipeLayout.isSwipeAttached()) {
            SwipeLayout.getAngleLayout().setAngleLayoutScale(percent);
            swipeLayout.setSwipeBackgroundViewAlpha(percent);
        }
    }

    /**
     * A catch view in state 2 attaches and resets the swipe first. After that, an opened slide
     * records the swipe and opens the angle layout; any other slide toggles it.
     */
    @Override
    public void onEdgeSliding(View view, boolean opened) {
        // The state comes from the catch view that was slid; only state 2 has an extra step before
        // opening or toggling.
        int position = ((CatchView) view).getState();
        switch (position) {
            case 2:
                swipeLayout.attachAndReset();
                break;
        }
        if (opened) {
            SwipeLayout.getAngleLayout().recordSwipeAndOpen();
        } else {
            SwipeLayout.getAngleLayout().toggleState();
        }
    }

    /**
     * Keeps the last list given to setToolsData, so refreshTools can hand it to the angle view
     * again.
     */
    private ArrayList<ItemSwipeTools> tools = null;


    @Override
    public void setToolsData(final ArrayList<ItemSwipeTools> tools) {

        this.tools = tools;
        SwipeLayout.getAngleLayout().getAngleView().setToolsData(tools);
    }

    /**
     * Does nothing until setToolsData has been called at least once.
     */
    public void refreshTools() {
        if(tools != null){
            SwipeLayout.getAngleLayout().getAngleView().setToolsData(this.tools);
        }
    }

    @Override
    public void setSearchMapsData(ArrayList<ItemSwipeSearchMaps> datas) {
        // Passed straight to the angle view; the list is not kept here.
        SwipeLayout.getAngleLayout().getAngleView().setSearchMapsData(datas);
    }

    @Override
    public void setRecentsData(ArrayList<ItemSwipeRecents> datas) {

        // Logs the list before it is passed on unchanged.
        Log.d("SwipeService", "recentFunc: " + datas);

        SwipeLayout.getAngleLayout().getAngleView().setRecentsData(datas);
    }

    @Override
    public void refresh() {
        // Forwards refresh to the angle view.
        SwipeLayout.getAngleLayout().getAngleView().refresh();
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for every running service and returns true on the first class-name match, false
        // when none match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both are set in onCreate; onStartCommand calls dataReceiver.load, so onCreate must have run
     * first.
     */
    SwipeApplication application;
    DataLoadReceiver dataReceiver;

    @Override
    public void onAngleClick(View view) {

        // The click is dispatched on the type of the view's tag; a tag of any other type does
        // nothing.
        Object itemTag = view.getTag();
        if (itemTag instanceof ItemSwipeTools) {
            Log.d("SwipeService", "onAngleClick: vao day tool!");
            // A tools tag requires the view to be an AngleItemStartUp, otherwise this cast throws;
            // search tags need an AngleItemStartUp2 in the same way.
            AngleItemStartUp itemView = (AngleItemStartUp) view;
            ItemSwipeTools toolsItem = (ItemSwipeTools) itemTag;

            SwipeHost.getInstance().handleAction(this, itemView, toolsItem, swipeLayout);

            // After the action, the items are reloaded so any state the action changed shows at
            // once.
            SwipeLayout.getAngleLayout().getAngleView().reloadItems();
            SwipeLayout.getAngleLayout().getAngleView().requestLayout();

        } else if (itemTag instanceof ItemSwipeSearchMaps) {
            Log.d("SwipeService", "onAngleClick: vao day search!");
            AngleItemStartUp2 itemView = (AngleItemStartUp2) view;
            ItemSwipeSearchMaps itemSwipeSearchMaps = (ItemSwipeSearchMaps) view.getTag();

            SearchItemHandler.getInstance().handleAction(this, itemView, itemSwipeSearchMaps, swipeLayout);

            SwipeLayout.getAngleLayout().getAngleView().reloadItems();
            SwipeLayout.getAngleLayout().getAngleView().requestLayout();
        } else if(itemTag instanceof ItemSwipeRecents){
            // Taps on recents items within 2000 ms of the last accepted one are ignored. lastClickTime starts at
            // 0, so the first tap always passes.
            double currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > 2000) {

                ItemSwipeRecents itemSwipeRecents = (ItemSwipeRecents) itemTag;
                // The angle layout closes before the connection check, so it closes even when
                // offline.
                SwipeLayout.getAngleLayout().close();

                // Offline taps only show a toast; online taps send an analytics event and build
                // the nearby search from the item's types and name.
                if (ConnectInternetReceiver.isConnected(this.getApplication())) {
                    GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "Swipe Screen", "Nearby Swipe Screen", "Click Item Nearby Swipe");
                    ToastHelper.showToast(getApplication(), "Good! Connected to Internet");

                    NearByModel searchEntity = new NearByModel();
                    searchEntity.setKey(MapSwipePrefs.getKeyNearby(getApplicationContext()));
                    searchEntity.setTypes(itemSwipeRecents.getTypes());
                    searchEntity.setName(itemSwipeRecents.getName());

                    double latitude = LocationService2.getInstance(this).getLatitude();
                    double longitude = LocationService2.getInstance(this).getLongitude();
                    // The request is sent only when both coordinates are non-zero; a location of 0
                    // on either axis skips it without a message.
                    if(latitude != 0f&&longitude != 0f) {
                        searchEntity.setLocation(latitude + "," + longitude);
                        searchEntity.setRadius(MapSwipePrefs.getRadius(getApplicationContext()));

                        // PlaceSuccessListener gets the service and the same search model that was
                        // passed to loadNearBy.
                        NearByRepository.getInstance(this).loadNearBy(new PlaceSuccessListener(SwipeService.this, searchEntity), searchEntity);
                    }
                } else {
                    ToastHelper.showToast(getApplication(), "Sorry! Not connected to internet");
                }
                // The time is updated after the work, even when offline or without location, so
                // the 2000 ms window starts when the accepted tap finishes.
                lastClickTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Milliseconds since the epoch, stored as a double; set only by accepted recents taps.
     */
    private double lastClickTime;

    @Override
    public void onDragEnd() {
    }

    public class LocalBinder extends Binder {
        /**
         * Returns the service object itself, so it only works for clients in the same process.
         */
        public SwipeService getService() {
            return SwipeService.this;
        }
    }
}
