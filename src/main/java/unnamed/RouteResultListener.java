/*
 * Receives routing results for one request and draws them on the map. The constructor captures the
 * dialog and the request's origin, destination and mode, so an error can offer a retry with the
 * same arguments. On success it picks route colours by route count, fills the bottom sheet with
 * the first route's steps, adds start, end and origin markers, then draws each route as a
 * clickable polyline with a text label marker and hands the list to PolylineClickListener. The
 * camera is finally focused on origin and destination.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;

public class RouteResultListener implements RoutingListener {
    final MapsActivity activity;
    final AlertDialog dialog;
    final LatLng origin;
    final LatLng destination;
    final String mode;


    public RouteResultListener(MapsActivity activity, AlertDialog dialog, LatLng origin, LatLng destination, String mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.origin = origin;
        this.destination = destination;
        this.mode = mode;
    }

    @Override
    public void onRoutingError(RoutingError e) {
        // The dialog is dismissed for any error, including a null one.
        dialog.dismiss();
        // A non-null error gets a snackbar with a retry action built from this listener's captured
        // request; a null one only gets a toast.
        if (e != null) {

            MapsActivity.getSnackbar(activity).getView().setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.green));
            MapsActivity.getSnackbar(activity).setText(R.string.err_link_directions);
            MapsActivity.getSnackbar(activity).setActionTextColor(Color.parseColor("#ffffff"));
            MapsActivity.getSnackbar(activity).setAction(R.string.btn_retry, new RetryClickListener(this));
            MapsActivity.getSnackbar(activity).show();
        } else {
            Toast.makeText(activity, "Something went wrong, Try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRoutingStart() {
    }

    @Override
    public void onRoutingSuccess(ArrayList<RouteSegment> route, int shortestRouteIndex) {
        // For 1 to 5 routes routeColors has one entry per route, all QT except a final
        // google_blue_q; other counts get the single blue entry, and null or empty input leaves
        // the previous colours in place.
        if (route != null && route.size() > 0) {
            if (route.size() == 2) {
                activity.routeColors = new int[]{R.color.QT, R.color.google_blue_q};
            } else if (route.size() == 3) {
                activity.routeColors = new int[]{R.color.QT, R.color.QT, R.color.google_blue_q};
            } else if (route.size() == 4) {
                activity.routeColors = new int[]{R.color.QT, R.color.QT, R.color.QT, R.color.google_blue_q};
            } else if (route.size() == 5) {
                activity.routeColors = new int[]{R.color.QT, R.color.QT, R.color.QT, R.color.QT, R.color.google_blue_q};
            } else if (route.size() == 1) {
                activity.routeColors = new int[]{R.color.google_blue_q};
            } else {
                activity.routeColors = new int[]{R.color.google_blue_q};
            }
        }

        // Steps are read from the first route in the order received, before the reversal below.
        activity.routeSegments = route;

        // These branches follow the static travelMode, not the mode field, which only feeds the
        // retry.
        if (MapsActivity.travelMode.equals("transit")) {
            MapsActivity.getTransitList(activity).clear();
            for (int i = 0; i < activity.routeSegments.get(0).getSteps().size(); i++) {
                MapsActivity.getTransitList(activity).add(new NamedValue(activity.routeSegments.get(0).getSteps().get(i).getInstruction(), activity.routeSegments.get(0).getSteps().get(i).getTransitInfo()));
            }
            MapsActivity.getBottomController(activity).setSteps(MapsActivity.getTransitList(activity));

        } else if (MapsActivity.travelMode.equals("driving") || MapsActivity.travelMode.equals("bicycling") || MapsActivity.travelMode.equals("walking")) {
            MapsActivity.getStepList(activity).clear();
            for (int i = 0; i < activity.routeSegments.get(0).getSteps().size(); i++) {
                MapsActivity.getStepList(activity).add(activity.routeSegments.get(0).getSteps().get(i).getInstruction());
            }
            MapsActivity.getBottomController(activity).setDirections(MapsActivity.getStepList(activity));
        }

        // selectedSegment starts as an empty segment until a polyline is tapped.
        activity.selectedSegment = new RouteSegment();

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        MapsActivity.getSelectedStepList(activity).clear();
        MapsActivity.setRouteItems(activity, new ArrayList());

        // The list is restarted so its indices match the routes added below.
        MapsActivity.getPolylines(activity).clear();
        // Label and detail of the first route, both taken before the reversal.
        activity.showRouteSummary(route.get(0).getLabel(), route.get(0).getDetail());

        // Start and end markers sit on the first and last points of the first route, which needs
        // at least one point.
        MapsActivity.setStartMarker(activity, MapsActivity.getMap(activity).addMarker(new
                MarkerOptions().
                icon(BitmapDescriptorFactory.fromResource(R.drawable.cash_circle)).position(route.get(0).getPoints().get(0))));
        MapsActivity.setEndMarker(activity, MapsActivity.getMap(activity).addMarker(new
                MarkerOptions().
                icon(BitmapDescriptorFactory.fromResource(R.drawable.cash_circle)).position(route.get(0).getPoints().get(route.get(0).getPoints().size() - 1))));

        LabelIconGenerator mIconGenerator = new LabelIconGenerator(activity);

        // Reversing puts the original first route last, and with i % routeColors.length it gets
        // the final colour: routes A, B, C become C, B, A coloured QT, QT, google_blue_q.
        // routeSegments is reassigned to the same reversed list.
        Collections.reverse(route);
        activity.routeSegments = route;
        for (int i = 0; i < route.size(); i++) {
            // With more than 5 routes routeColors has one entry, so i % 1 is 0 and every line gets
            // that colour.
            int colorIndex = i % activity.routeColors.length;
            // Driving, bicycling and transit draw solid lines; any other mode draws a 30/30 dash
            // pattern at the same width.
            if (MapsActivity.travelMode.equals("driving") || MapsActivity.travelMode.equals("bicycling") || MapsActivity.travelMode.equals("transit")) {
                PolylineOptions mOptions = new PolylineOptions();
                mOptions.startCap(new SquareCap());
                mOptions.endCap(new SquareCap());
                mOptions.jointType(JointType.ROUND);

                mOptions.color(activity.getResources().getColor(activity.routeColors[colorIndex]));
                mOptions.width(activity.getResources().getDimensionPixelSize(R.dimen._get_direction_line_width));
                mOptions.addAll(route.get(i).getPoints());
                Polyline mPolyline = MapsActivity.getMap(activity).addPolyline(mOptions);
                mPolyline.setClickable(true);
                MapsActivity.getPolylines(activity).add(mPolyline);

            } else {
                PolylineOptions mOptions = new PolylineOptions();
                Dash dash = new Dash(30f);
                Gap gap = new Gap(30f);
                mOptions.width(activity.getResources().getDimensionPixelOffset(R.dimen._get_direction_line_width));
                List<PatternItem> pattern = Arrays.asList(dash, gap);
                mOptions.startCap(new SquareCap());
                mOptions.endCap(new SquareCap());
                mOptions.jointType(JointType.ROUND);
                mOptions.pattern(pattern);
                mOptions.color(activity.getResources().getColor(activity.routeColors[colorIndex]));
                mOptions.addAll(route.get(i).getPoints());
                Polyline mPolyline = MapsActivity.getMap(activity).addPolyline(mOptions);
                mPolyline.setClickable(true);

                MapsActivity.getPolylines(activity).add(mPolyline);

            }
            // Each route gets a marker showing its label, rendered to a bitmap by
            // LabelIconGenerator.
            TextView tv = new TextView(activity);
            tv.setText(route.get(i).getLabel());
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(2, 5, 2, 5);
            tv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_light.ttf"));
            // Context.getDrawable(int) needs API 21, so older devices skip setting the background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mIconGenerator.setBackground(activity.getDrawable(R.drawable.transparent_background));
            }

            mIconGenerator.setView(tv);
            Bitmap mBitmap = mIconGenerator.generate();
            // The label sits at the middle point by index: a route with 9 points uses
            // points.get(4).
            MarkerOptions markerOptions = new MarkerOptions().
                    position(route.get(i).getPoints().get(route.get(i).getPoints().size() / 2)).
                    icon(BitmapDescriptorFactory.fromBitmap(mBitmap));
            MapsActivity.getMap(activity).addMarker(markerOptions);
        }

        // The click listener gets the same reversed list the polylines were built from, so
        // polyline i on the map matches route i.
        MapsActivity.getMap(activity).setOnPolylineClickListener(new PolylineClickListener(this, route));

        // The origin marker uses the captured origin, not the first route point.
        MapsActivity.setOriginMarker(activity, MapsActivity.getMap(activity).addMarker(new MarkerOptions().position(origin).
                icon(BitmapDescriptorFactory.fromResource(R.drawable.home_icon_round))));
        MapsActivity.setCurrentAddress(activity, MapsActivity.getAddressLine(activity, destination));
        activity.focusRoute(origin, destination, 1);

    }

    @Override
    public void onRoutingCancelled() {
        Log.i("loiroi", "Routing was cancelled.");
    }
}
