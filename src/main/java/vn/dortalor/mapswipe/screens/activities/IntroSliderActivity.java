/*
 * Runs a three-page intro slider whose last page gathers five runtime permissions and the
 * draw-over-other-apps permission before MapsActivity opens. On a later launch, onCreate first
 * tries to skip straight to the map if everything is already granted. It then builds the pager and
 * its dots, and an IntroPageChangeListener moves the highlight through the static helpers. The
 * last page's views are stored in activity fields when that page is inflated. Two flags,
 * permissionsGranted and overlayGranted, record each grant as it is learned, so whichever grant
 * arrives second can enable Continue. Leaving for the map clears the first-launch flag.
 */
package vn.dortalor.mapswipe.screens.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.FirstTimeLaunchPrefs;
import unnamed.GoogleAnalyticsTracker;
import unnamed.IntroPageChangeListener;
import unnamed.MapSwipePrefs;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.screens.dialogs.PermissionDialog;

public class IntroSliderActivity extends AppCompatActivity implements View.OnClickListener, PermissionDialog.PermissionDialogListener {

    private ViewPager pager;
    private ImagePagerAdapter pagerAdapter;
    private LinearLayout dotsContainer;
    /**
     * Recreated on every highlightDot call, with one TextView per page.
     */
    private TextView[] dots;
    /**
     * Page layouts in display order; the last entry is the permission page, which instantiateItem
     * treats specially.
     */
    private int[] layoutIds;
    private FirstTimeLaunchPrefs launchPrefs;
    private PermissionDialog permissionDialog;
    /**
     * Set when all five runtime permissions are held. Paths that learn of the overlay grant check
     * this flag before enabling Continue.
     */
    private boolean permissionsGranted = false;
    private boolean permissionsReady = false;
    /**
     * Set once drawing over other apps is known to be allowed, and set outright below M. Paths
     * that learn of the runtime grants check this flag before enabling Continue.
     */
    private boolean overlayGranted = false;
    /**
     * These views live on the last pager page and stay null until that page is inflated; the
     * permission callbacks use them directly.
     */
    ImageView imgPermissionDenied, imgPermissionGranted;
    Button btnContinue;
    ImageView imgOverlayDenied, imgOverlayGranted;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // MultiDex.install runs once the base context is attached, before onCreate.
        MultiDex.install(this);
    }

    /**
     * Created during construction with this activity, and added to the pager at the end of
     * onCreate.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new IntroPageChangeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchPrefs = new FirstTimeLaunchPrefs(this);
        // On any launch after the first, this tries to jump straight to the map.
        // proceedIfPermitted may call finish, but the rest of onCreate still runs in this call.
        if (!launchPrefs.isFirstTimeLaunch()) {
            proceedIfPermitted();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = getWindow().getDecorView();
            // Lays content out behind the status bar; setTransparentStatusBar later makes the bar
            // itself transparent.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.activity_blank);

        pager = (ViewPager) findViewById(R.id.pager_slider);
        dotsContainer = (LinearLayout) findViewById(R.id.layoutDots);

        // Must be filled before highlightDot(0) and before the adapter is created, since both size
        // themselves from this array.
        layoutIds = new int[]{
                R.layout.pager_slider_layout_1,
                R.layout.pager_product_layout_1,
                R.layout.layout_permission_slider};
        highlightDot(0);

        setTransparentStatusBar();
        pagerAdapter = new ImagePagerAdapter();
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(pageChangeListener);
    }

    //change dots color
    private void highlightDot(int i) {
        // Dots are rebuilt from scratch on each call rather than recoloured.
        dots = new TextView[layoutIds.length];

        // Both colour arrays are indexed by the current page, so each needs at least
        // layoutIds.length entries. For example, on page 2 every dot takes inactiveColors[2], and
        // dot 2 then takes activeColors[2].
        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);

        // remove all dots
        // to avoid duplicate dots
        dotsContainer.removeAllViews();

        for (int q = 0; q < dots.length; q++) {
            dots[q] = new TextView(this);
            dots[q].setText(Html.fromHtml("&#8226;"));
            dots[q].setTextSize(32);
            dots[q].setTextColor(inactiveColors[i]);
            dotsContainer.addView(dots[q]);
        }

        // With no layouts there is no dot to mark, so the highlight is skipped.
        if (dots.length > 0)
            dots[i].setTextColor(activeColors[i]);
    }

    private void proceedIfPermitted() {
        // Below M the map opens unconditionally, with no permission checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDrawOverlays = false;
            if (Settings.canDrawOverlays(this)) {
                canDrawOverlays = true;
            }
            // Needs the overlay permission plus all five runtime permissions. If any one is
            // missing, nothing happens here and the slider stays up.
            if (canDrawOverlays &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // start map
                openMapScreen();

                finish();
            }
        } else {
            // start map
            openMapScreen();
            finish();
        }
    }

    private void openMapScreen() {
        // Clears the first-launch flag before leaving, so the next onCreate takes the early
        // proceedIfPermitted path.
        launchPrefs.setFirstTimeLaunch(false);
        startActivity(new Intent(IntroSliderActivity.this, MapsActivity.class));
        finish();
    }

    //set status bar to transparent color
    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflated view is attached by hand below, hence attachToRoot is false.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(layoutIds[position], container, false);

            // Only the permission page wires up its clicks and fills the activity's view fields.
            if (position == (layoutIds.length - 1)) {
                imgPermissionDenied = (ImageView) view.findViewById(R.id.imgPermissionDenied);
                imgPermissionGranted = (ImageView) view.findViewById(R.id.imgPermissionGranted);
                btnContinue = (Button) view.findViewById(R.id.btnContinue);
                imgOverlayGranted = (ImageView) view.findViewById(R.id.imgOverlayGranted);
                imgOverlayDenied = (ImageView) view.findViewById(R.id.imgOverlayDenied);

                imgOverlayDenied.setOnClickListener(IntroSliderActivity.this);
                btnContinue.setOnClickListener(IntroSliderActivity.this);
                imgPermissionDenied.setOnClickListener(IntroSliderActivity.this);
                // Refreshes the overlay icons from the live setting, and markPermissionsGranted
                // then does the same for the runtime permissions. Whichever of the two sees both
                // grants enables Continue.
                refreshOverlayPermissionUi();

                markPermissionsGranted();

            }
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layoutIds.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its inflated view, so an identity comparison is enough.
            return view == object;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View view) {
        if (view.getId() == R.id.btnContinue) {

            // Below M the first-launch flag is cleared and the map opens without any permission
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tryStartMap();
            } else {
                launchPrefs = new FirstTimeLaunchPrefs(this);
                launchPrefs.setFirstTimeLaunch(false);
                startActivity(new Intent(IntroSliderActivity.this, MapsActivity.class));
                finish();
            }

        } else if (view.getId() == R.id.imgPermissionDenied) {
            //ga track event
            GoogleAnalyticsTracker.getInstance(this).sendEventWithLabel(this, "Intro Slider Screen", "Intro Slider Screen", "Click Set Permission", "Click Icon Set Permission");

            // This activity is passed as the dialog's PermissionDialogListener; its
            // onStartPermissionRequested issues the system request.
            permissionDialog = new PermissionDialog(this, this);
            permissionDialog.show();

        } else if (view.getId() == R.id.imgOverlayDenied) {
            //ga track event
            GoogleAnalyticsTracker.getInstance(this).sendEventWithLabel(this, "Intro Slider Screen", "Intro Slider Screen", "Click Set Active Swipe", "Click Icon Set Active Swipe");
            requestOverlayPermission();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void tryStartMap() {
        // Runs the same overlay-plus-five-permission check as proceedIfPermitted. When anything is
        // missing, the permission dialog is shown instead of the map.
        boolean canDrawOverlays = false;
        if (Settings.canDrawOverlays(this)) {
            canDrawOverlays = true;
        }
        if (canDrawOverlays &&
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            //ga track event
            GoogleAnalyticsTracker.getInstance(this).sendEventWithLabel(this, "Intro Slider Screen", "Intro Slider Screen", "Click Start ", "Start Enable");

            launchPrefs = new FirstTimeLaunchPrefs(this);
            launchPrefs.setFirstTimeLaunch(false);
            startActivity(new Intent(IntroSliderActivity.this, MapsActivity.class));
            finish();
        } else {
            permissionDialog = new PermissionDialog(this, this);
            permissionDialog.show();
        }
    }

    // request location, storage, audio and camera permissions
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestAppPermissions() {
        // Uses request code 1; onRequestPermissionsResult never looks at the code, so any
        // permission result gets the same handling.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CAMERA},
                1);
    }

    /**
     * Runs when the permission page is inflated. On M and above it only switches the overlay icons
     * to granted when the setting allows drawing. Below M it shows both grants and enables
     * Continue without checking permissionsGranted. Both branches store false under
     * Save_permission_draw.
     */
    private void refreshOverlayPermissionUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                Log.e("TAG", "isCheckPerDraw: ");

                imgOverlayDenied.setVisibility(View.GONE);
                imgOverlayGranted.setVisibility(View.VISIBLE);
                overlayGranted = true;

                if (permissionsGranted) {
                    btnContinue.setEnabled(true);
                    btnContinue.setTextColor(Color.parseColor("#ffffff"));
                    btnContinue.setBackgroundResource(R.drawable.shape_corner_btn_enabled);
                }
            }
            MapSwipePrefs.putDefaultBoolean("Save_permission_draw", false, this);
        } else {
            imgOverlayGranted.setVisibility(View.VISIBLE);
            imgOverlayDenied.setVisibility(View.GONE);
            imgPermissionDenied.setVisibility(View.GONE);
            imgPermissionGranted.setVisibility(View.VISIBLE);

            btnContinue.setEnabled(true);
            btnContinue.setTextColor(Color.parseColor("#ffffff"));
            btnContinue.setBackgroundResource(R.drawable.shape_corner_btn_enabled);
            overlayGranted = true;
            if (permissionsGranted) {

            }
            MapSwipePrefs.putDefaultBoolean("Save_permission_draw", false, this);
        }
    }

    public void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDrawOverlays = Settings.canDrawOverlays(this);
            if (!canDrawOverlays) {
                // Opens the system overlay screen for this package; the outcome arrives in
                // onActivityResult under request code 1000.
                Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(myIntent, 1000);
            } else {
                // Already granted, so only the overlay icons change here.
                imgOverlayDenied.setVisibility(View.GONE);
                imgOverlayGranted.setVisibility(View.VISIBLE);

                Log.e("TAG", "setDrawPermission: ");
            }
        } else {
            // Below M the overlay is recorded as held at once.
            overlayGranted = true;
            imgPermissionDenied.setVisibility(View.GONE);
            imgPermissionGranted.setVisibility(View.VISIBLE);

            if (permissionsGranted) {
                btnContinue.setEnabled(true);
                btnContinue.setTextColor(Color.parseColor("#ffffff"));
                btnContinue.setBackgroundResource(R.drawable.shape_corner_btn_enabled);
            }
            MapSwipePrefs.putDefaultBoolean("Save_permission_draw", false, this);
        }

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onStartPermissionRequested() {
        //ga track event
        GoogleAnalyticsTracker.getInstance(this).sendEventWithLabel(this, "Intro Slider Screen", "Intro Slider Screen", "Click Start ", "Start Disable");
        // Starts the runtime permission request once the dialog's start action fires.
        requestAppPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only permissions whose rationale would no longer be shown are counted. Granted ones go
        // into grantedNumber and refused ones into notGrantedDontAskNumber. Permissions refused
        // but still askable count in neither.
        int notGrantedDontAskNumber = 0;
        int grantedNumber = 0;

        for (int i = 0; i < permissions.length; i++) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    //permission was granted
                    grantedNumber++;
                } else {
                    notGrantedDontAskNumber++;
                }
            }
        }
        // Take five permissions as an example. All granted gives 0 and 5, which is the full-grant
        // branch. Camera refused once gives 0 and 4, which shows the denied icon. Camera refused
        // for good gives 1, which opens the app settings. An empty array gives 0 and 0 and also
        // lands in the denied-icon branch.
        if (notGrantedDontAskNumber == 0) {
            //have no don't check again permissions
            if (permissions.length > 0 && grantedNumber == permissions.length) {
                // all granted
                permissionsGranted = true;
                permissionsReady = true;

                imgPermissionDenied.setVisibility(View.GONE);
                imgPermissionGranted.setVisibility(View.VISIBLE);
                // Moves on to the overlay permission straight away; if it is missing, this leaves
                // for the system settings screen.
                requestOverlayPermission();
                Toast.makeText(this, "All", Toast.LENGTH_SHORT).show();

                // Continue also waits for the overlay grant; onActivityResult enables it later if
                // the overlay grant arrives second.
                if (overlayGranted) {
                    btnContinue.setEnabled(true);
                    btnContinue.setTextColor(Color.parseColor("#ffffff"));
                    btnContinue.setBackgroundResource(R.drawable.shape_corner_btn_enabled);
                }

            } else {
                permissionsGranted = false;
                permissionsReady = false;
                imgPermissionDenied.setVisibility(View.VISIBLE);
                imgPermissionGranted.setVisibility(View.GONE);

            }

        } else {
            // redirect to the app settings screen

            permissionsGranted = false;
            permissionsReady = false;
            imgPermissionDenied.setVisibility(View.VISIBLE);
            imgPermissionGranted.setVisibility(View.GONE);

            // Opens the app's system details screen, where a permanently refused permission can
            // still be granted by hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1000:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Decides from the live overlay setting; resultCode is not consulted.
                    if (!Settings.canDrawOverlays(this)) {
                        // overlay permission is not granted
                        imgOverlayDenied.setVisibility(View.VISIBLE);
                        imgOverlayGranted.setVisibility(View.GONE);

                        overlayGranted = false;
                    } else {

                        overlayGranted = true;
                        imgOverlayDenied.setVisibility(View.GONE);
                        imgOverlayGranted.setVisibility(View.VISIBLE);
                        if (permissionsGranted) {
                            btnContinue.setEnabled(true);
                            btnContinue.setTextColor(Color.parseColor("#ffffff"));
                            btnContinue.setBackgroundResource(R.drawable.shape_corner_btn_enabled);
                        }
                        MapSwipePrefs.putDefaultBoolean("Save_permission_draw", false, this);
                    }
                } else {
                    // Below M the overlay is treated as granted.
                    overlayGranted = true;
                    imgOverlayDenied.setVisibility(View.GONE);
                    imgOverlayGranted.setVisibility(View.VISIBLE);
                    if (permissionsGranted) {
                        btnContinue.setEnabled(true);
                        btnContinue.setTextColor(Color.parseColor("#ffffff"));
                        btnContinue.setBackgroundResource(R.drawable.shape_corner_btn_enabled);
                    }
                    MapSwipePrefs.putDefaultBoolean("Save_permission_draw", false, this);
                }
                break;
            default:
                // Other request codes get the default handling.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void markPermissionsGranted() {
        // The SDK check inside the condition keeps checkSelfPermission off older releases.
        // instantiateItem calls this method on every release despite the M annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            permissionsGranted = true;
            permissionsReady = true;
            imgPermissionDenied.setVisibility(View.GONE);
            imgPermissionGranted.setVisibility(View.VISIBLE);
            // Enables Continue only when the overlay grant is also recorded.
            if (overlayGranted) {
                btnContinue.setEnabled(true);
                btnContinue.setTextColor(Color.parseColor("#ffffff"));
                btnContinue.setBackgroundResource(R.drawable.shape_corner_btn_enabled);
            }
        }
    }

    // static accessors used by the pager helpers
    public static void highlightDotFor(IntroSliderActivity act, int pos) {
        // Lets the page-change helper move the highlight, which rebuilds every dot for the new
        // position.
        act.highlightDot(pos);
    }

    public static int[] getLayoutIds(IntroSliderActivity act) {
        // Returns the activity's own array, not a copy.
        return act.layoutIds;
    }

}
