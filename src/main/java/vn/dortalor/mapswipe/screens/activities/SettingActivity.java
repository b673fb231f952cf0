/*
 * Settings screen for the swipe service and app preferences. onCreate copies MapSwipePrefs values
 * into the switches and spinners and binds or unbinds SwipeService to match the stored toggle.
 * Switch changes write preferences and send analytics events; turning swipe on starts and binds
 * the service, turning it off stops and unbinds it and opens StopSwipeDialog, whose answer comes
 * back through onConfirmed or onCancelled. Both directions notify the static stateListener.
 * setSwipeService stores the bound service so onPause can reach it, and openMarket is a public
 * entry point for the rate dialog's listener.
 */
package vn.dortalor.mapswipe.screens.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import unnamed.FirebaseTracker;
import unnamed.GoogleAnalyticsTracker;
import unnamed.MapSwipePrefs;
import unnamed.SettingDialogDismissListener;
import unnamed.SettingDialogExitListener;
import unnamed.SettingRadiusListener;
import unnamed.SettingServiceConnection;
import unnamed.SettingSpeedListener;
import unnamed.StopSwipeDialog;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.SettingTab.WeatherModelRealm;
import vn.dortalor.mapswipe.swipe.services.SwipeService;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, StopSwipeDialog.StopSwipeDialogListener {
    private Switch swipeSwitch;
    private TextView infoText;
    private Switch soundSwitch;
    private Switch weatherSwitch;
    private MaterialSpinner speedSpinner;
    private MaterialSpinner radiusSpinner;
    private LinearLayout rateLayout;
    private CardView exitCard;
    private SwipeService swipeService;
    private StopSwipeDialog confirmDialog;
    /**
     * Starts empty and is not filled anywhere in this class.
     */
    ArrayList<WeatherModelRealm> weatherModels = new ArrayList<>();

    /**
     * Shared across the class; only getInstance assigns it.
     */
    public static SettingActivity instance;

    /**
     * Static setter taking the activity explicitly; swipeService stays null until this runs, which
     * onPause checks.
     */
    public static SwipeService setSwipeService(SettingActivity instance, SwipeService service) {
        instance.swipeService = service;
        return instance.swipeService;
    }

    /**
     * On the first call creates an instance with the plain constructor and returns that same
     * object afterwards; context is not used.
     */
    public static SettingActivity getInstance(Context context) {
        if (instance == null) {
            instance = new SettingActivity();
        }
        return instance;
    }

    /**
     * Created during construction and passed this activity; the same connection object is used for
     * every bind and unbind.
     */
    ServiceConnection serviceConnection = new SettingServiceConnection(this);

    public static String defaultText = "";

    public interface SwipeStateListener {
        void onSwipeStateChanged(boolean serviceOn);
    }

    /**
     * Static, so a listener set through any instance receives changes made by every instance; null
     * until setStateListener runs.
     */
    private static SwipeStateListener stateListener;

    public void setStateListener(SwipeStateListener listener) {
        stateListener = listener;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // attachBaseContext runs before onCreate, so MultiDex is installed before any screen
        // setup.
        MultiDex.install(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(R.string.app_name);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        }

        initViews();
        // Binding follows the stored toggle, not whether the service is running; unbinding when
        // nothing was bound is caught inside unbindSwipeService.
        if (MapSwipePrefs.isToggleOn(this)) {
            swipeSwitch.setChecked(true);
            bindSwipeService();
        } else {
            swipeSwitch.setChecked(false);
            unbindSwipeService();
        }
        initSoundSwitch();
        initWeatherSwitch();
        initSpinners();

        // Attached only after the initial setChecked, so restoring the saved state does not run
        // the enable or disable branch, start the service or open the dialog.
        swipeSwitch.setOnCheckedChangeListener(this);
    }

    private void initWeatherSwitch() {
        if (MapSwipePrefs.isWeatherMode(this)) {
            weatherSwitch.setChecked(true);
        } else {
            weatherSwitch.setChecked(false);
        }
    }

    private void initSoundSwitch() {
        if (MapSwipePrefs.isDrivingMode(this)) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }
    }

    private void initSpinners() {
        List<String> items = new ArrayList<>();
        items.add("40km/h");
        items.add("50km/h");
        items.add("60km/h");
        items.add("70km/h");
        items.add("80km/h");
        speedSpinner.setItems(items);
        speedSpinner.setOnItemSelectedListener(new SettingSpeedListener(this));

        // Stored speed in km/h maps to index (speed - 40) / 10, e.g. 60 gives index 2, "60km/h"; 0
        // or any value outside 40 to 80 in steps of 10 leaves the spinner's default selection.
        if (MapSwipePrefs.getSpeed(this) != 0) {
            if (MapSwipePrefs.getSpeed(this) == 40) {
                speedSpinner.setSelectedIndex(0);
            } else if (MapSwipePrefs.getSpeed(this) == 50) {
                speedSpinner.setSelectedIndex(1);
            } else if (MapSwipePrefs.getSpeed(this) == 60) {
                speedSpinner.setSelectedIndex(2);
            } else if (MapSwipePrefs.getSpeed(this) == 70) {
                speedSpinner.setSelectedIndex(3);
            } else if (MapSwipePrefs.getSpeed(this) == 80) {
                speedSpinner.setSelectedIndex(4);
            }
        }

        List<String> radiusItems = new ArrayList<>();
        radiusItems.add("100m");
        radiusItems.add("200m");
        radiusItems.add("500m");
        radiusItems.add("1km");
        radiusItems.add("3km");
        radiusItems.add("5km");
        radiusSpinner.setItems(radiusItems);
        radiusSpinner.setOnItemSelectedListener(new SettingRadiusListener(this));

        // Radius is stored as a string of meters; each spinner label maps back to it, e.g. "1000"
        // gives index 3, "1km". Any other string leaves the default selection.
        if (!MapSwipePrefs.getRadius(this).equals("0") || MapSwipePrefs.getRadius(this) != null)
            if (MapSwipePrefs.getRadius(this).equals("100")) {
                radiusSpinner.setSelectedIndex(0);
            } else if (MapSwipePrefs.getRadius(this).equals("200")) {
                radiusSpinner.setSelectedIndex(1);
            } else if (MapSwipePrefs.getRadius(this).equals("500")) {
                radiusSpinner.setSelectedIndex(2);
            } else if (MapSwipePrefs.getRadius(this).equals("1000")) {
                radiusSpinner.setSelectedIndex(3);
            } else if (MapSwipePrefs.getRadius(this).equals("3000")) {
                radiusSpinner.setSelectedIndex(4);
            } else if (MapSwipePrefs.getRadius(this).equals("5000")) {
                radiusSpinner.setSelectedIndex(5);

            }
    }


    private void initViews() {
        rateLayout = (LinearLayout) findViewById(R.id.layout_rate);
        exitCard = (CardView) findViewById(R.id.card_exit);

        swipeSwitch = (Switch) findViewById(R.id.switch_swipe);
        infoText = (TextView) findViewById(R.id.txt_info);
        soundSwitch = (Switch) findViewById(R.id.switch_sound);
        weatherSwitch = (Switch) findViewById(R.id.switch_weather);

        speedSpinner = (MaterialSpinner) findViewById(R.id.spinner_speed);
        radiusSpinner = (MaterialSpinner) findViewById(R.id.spinner_radius);
        // These listeners are attached before initSoundSwitch and initWeatherSwitch run in
        // onCreate, so when those calls change a switch's state, onCheckedChanged runs, sends its
        // analytics event and writes the same preference back.
        soundSwitch.setOnCheckedChangeListener(this);
        weatherSwitch.setOnCheckedChangeListener(this);

        exitCard.setOnClickListener(this);

        rateLayout.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (swipeService != null) {
            // Only reached once a bound service was stored through setSwipeService.
            swipeService.setCatchViewsColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds on every destroy; when nothing is bound the exception is caught in
        // unbindSwipeService.
        unbindSwipeService();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == swipeSwitch) {
            if (isChecked) {
                GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "Setting Screen", "Setting Screen", "Control Enable Swipe");
                // prepare runs on every enable, but start and bind happen only when the service is
                // not already running, so a re-check while it runs does not start or bind it
                // again.
                SwipeService.prepare(this);
                if (!SwipeService.isServiceRunning(this, SwipeService.class)) {
                    MapSwipePrefs.setToggle(this, true);
                    startService(new Intent(this, SwipeService.class));
                    bindSwipeService();
                    if (stateListener != null) {
                        stateListener.onSwipeStateChanged(true);
                    }
                }
            } else {
                GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "Setting Screen", "Setting Screen", "Control Disable Swipe");
                // Disabling stops the service before the dialog is answered. onConfirmed then
                // repeats the same steps, and onCancelled re-checks the switch, which runs the
                // enable branch and starts the service again.
                MapSwipePrefs.setToggle(this, false);
                stopService(new Intent(this, SwipeService.class));
                unbindSwipeService();
                if (stateListener != null) {
                    stateListener.onSwipeStateChanged(false);
                }
                confirmDialog = new StopSwipeDialog(this, this);
                confirmDialog.show();
            }
            // Logs the stored toggle as the string "true" or "false" after either branch, so when
            // enable is skipped because the service is running it logs whatever was already
            // stored.
            FirebaseTracker.getInstance(this).logEventWithValue("enable_swipe_status", "" + MapSwipePrefs.isToggleOn(this));
        } else if (buttonView == soundSwitch) {
            if (isChecked) {
                GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "Setting Screen", "Setting Screen", "Click Switch Sound Enable");
                MapSwipePrefs.setDrivingMode(this, true);
            } else {
                GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "Setting Screen", "Setting Screen", "Click Switch Sound Disable");
                MapSwipePrefs.setDrivingMode(this, false);
            }
        } else if (buttonView == weatherSwitch) {
            if (isChecked) {
                GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "Setting Screen", "Setting Screen", "Click Switch Weather Enable");
                MapSwipePrefs.setWeatherMode(this, true);
            } else {
                GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "Setting Screen", "Setting Screen", "Click Switch Weather Disable");
                MapSwipePrefs.setWeatherMode(this, false);
            }
        }
    }

    public void bindSwipeService() {
        Intent swipeServiceIntent = new Intent(this, SwipeService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; connection callbacks go to
        // SettingServiceConnection.
        bindService(swipeServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindSwipeService() {
        try {
            // unbindService throws when this connection is not bound; catching it lets onCreate
            // and onDestroy call this unconditionally, with only a stack trace printed.
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_rate) {
            // Yes goes to SettingDialogExitListener and Later to SettingDialogDismissListener;
            // show is chained because setConfirmClickListener returns the dialog.
            final SweetAlertDialog rateDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            rateDialog.setTitleText("Please!");
            rateDialog.setContentText("Rate our app 5 stars! Thank you much!");
            rateDialog.setCustomImage(R.drawable.ic_rate);
            rateDialog.setCancelText("Later");
            rateDialog.setConfirmText("Yes");
            rateDialog.showCancelButton(true);
            rateDialog.setCancelClickListener(new SettingDialogDismissListener(this, rateDialog));
            rateDialog.setConfirmClickListener(new SettingDialogExitListener(this, rateDialog)).show();
        } else if (view.getId() == R.id.card_exit) {
            GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "Setting Screen", "Setting Screen", "Click Back Exit Button");
            finish();
        }
    }

    public void openMarket() {
        // Tries the store app first through a market URI built from this package name.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            this.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            } catch (Exception e2) {
                Toast.makeText(this, "unable to find market app", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onConfirmed() {
        MapSwipePrefs.setToggle(this, false);
        stopService(new Intent(this, SwipeService.class));
        unbindSwipeService();
        if (stateListener != null) {
            stateListener.onSwipeStateChanged(false);
        }
        confirmDialog.dismiss();
    }

    @Override
    public void onCancelled() {
        // The switch is re-checked before the dialog is dismissed; confirmDialog is the one
        // assigned in the disable branch.
        swipeSwitch.setChecked(true);
        confirmDialog.dismiss();
    }
}
