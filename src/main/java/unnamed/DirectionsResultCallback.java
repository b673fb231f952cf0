/*
 * Handles a directions response for the map screen by working only on the MapsActivity it holds.
 * It first clears the activity's step list and route points. It then sets the snackbar and
 * direction panel from the response status and styles the route polyline options by travel mode.
 * Only the first leg of the first route is read: its ends become pins and markers, each step's
 * encoded polyline is decoded into one point list, and instructions are gathered in some modes.
 * Finally the drawn polylines are replaced, the camera zooms to the route, and the leg's duration
 * and distance are shown.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.SquareCap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.DirectionsPojos;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.Route;

public class DirectionsResultCallback implements NearByRepository.DirectionsCallback{

    /**
     * Activity whose views, map and route state this callback reads and mutates;
     * TransitRetryListener reaches the activity through this field too.
     */
    final MapsActivity activity;

    public DirectionsResultCallback(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDirections(DirectionsPojos mDirectionsModel) {

        // Both lists are reset before the status is checked, so even an error response leaves them
        // empty, and points from an earlier route are never appended to this one.
        activity.setSteps(activity, new ArrayList<>());
        activity.routePoints = new ArrayList<>();
        // These four statuses count as a failed request: loading hidden, camera back to the
        // current location, bottom panels hidden and a red error snackbar shown. No branch
        // returns, so the styling and route parsing below still run; with no routes nothing more
        // is drawn. getStatus must not be null, since equals is called on it.
        if (mDirectionsModel.getStatus().equals("ZERO_RESULTS")
                || mDirectionsModel.getStatus().equals("INVALID_REQUEST")
                || mDirectionsModel.getStatus().equals("REQUEST_DENIED")
                || mDirectionsModel.getStatus().equals("NOT_FOUND")) {





            activity.getLoadingView(activity).setVisibility(View.GONE);
            activity.moveCameraToCurrent();
            // The bottom steps panel is used only in transit mode, so it is hidden only then; the
            // route panel is hidden in every mode.
            if(activity.travelMode.equals("transit")) activity.getDirectionPanel(activity)
                    .hideBottomSteps();
            activity.getDirectionPanel(activity).hideBottomRoute();
            activity.getSnackbar(activity)
                    .getView()
                    .setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.red_700));
            activity.getSnackbar(activity).setText(R.string.get_direction_error);
            activity.getSnackbar(activity).setActionTextColor(Color.parseColor("#ffffff"));
            activity.getSnackbar(activity).show();
        }
        else if(mDirectionsModel.getStatus().equals("MAX_ROUTE_LENGTH_EXCEEDED")){
            activity.getLoadingView(activity).setVisibility(View.GONE);
            if(activity.travelMode.equals("transit")) activity.getDirectionPanel(activity)
                    .hideBottomSteps();
            activity.getSnackbar(activity).setAction(R.string.retry, new TransitRetryListener(this));
            activity.getSnackbar(activity).show();
        }else {


            // Any other status, OK included, shows the steps panel for transit or the route panel
            // otherwise, and dismisses a snackbar left over from an earlier error.
            if (activity.travelMode.equals("transit")) activity.getDirectionPanel(activity)
                    .showBottomSteps();
            else activity.getDirectionPanel(activity).showBottomRoute();
            activity.getSnackbar(activity).dismiss();
        }

        // Driving, bicycling and transit draw two stacked lines: an outer route line and a
        // narrower inner line. Both get square caps and round joints, with colours and widths
        // taken from resources.
        if(activity.travelMode.equals("driving")||activity.travelMode.equals("bicycling")||activity.travelMode.equals("transit")) {
            activity.getRoutePolylineOptions(activity).geodesic(true)
                    .color(activity.getResources().getColor(R.color.route_train))
                    .width(activity.getResources().getDimensionPixelSize(R.dimen.line_trail_width));
            activity.getInnerRoutePolylineOptions(activity).geodesic(true)
                    .color(activity.getResources().getColor(R.color.route_inner_train))
                    .width(activity.getResources().getDimensionPixelSize(R.dimen.line_inner_trail_width));

            activity.getRoutePolylineOptions(activity).startCap(new SquareCap());
            activity.getInnerRoutePolylineOptions(activity).startCap(new SquareCap());
            activity.getRoutePolylineOptions(activity).endCap(new SquareCap());
            activity.getInnerRoutePolylineOptions(activity).endCap(new SquareCap());
            activity.getRoutePolylineOptions(activity).jointType(JointType.ROUND);
            activity.getInnerRoutePolylineOptions(activity).jointType(JointType.ROUND);
        }else{


            // Other modes, such as walking, style only the outer line: blue, 7 pixels wide, dashed
            // as 30-pixel dashes and 20-pixel gaps. The inner options are left untouched here.
            activity.getRoutePolylineOptions(activity).geodesic(true).color(Color.BLUE).width(7);

            List<PatternItem> pattern = Arrays.asList(
                    new Dash(30), new Gap(20));

            activity.getRoutePolylineOptions(activity).startCap(new SquareCap());
            activity.getRoutePolylineOptions(activity).endCap(new SquareCap());
            activity.getRoutePolylineOptions(activity).jointType(JointType.ROUND);
            activity.getRoutePolylineOptions(activity).pattern(pattern);
        }

        // Only routes.get(0) and its legs.get(0) are used; any further routes or legs are ignored.
        if (mDirectionsModel.getRoutes() != null) {

            List<Route> mListRoute = mDirectionsModel.getRoutes();
            if (mListRoute != null && mListRoute.size() > 0) {

                Route model = mListRoute.get(0);
                if (model != null) {

                    if (model.getLegs() != null && model.getLegs().size()>0 && model.getLegs().get(0)!=null) {
                         if (model.getLegs().get(0).getEndLocation() != null && model.getLegs().get(0).getStartLocation() != null) {
                            if (model.getLegs().get(0).getEndLocation().getLat() != null
                                    && model.getLegs().get(0).getEndLocation().getLng() != null
                                    && model.getLegs().get(0).getStartLocation().getLat() != null
                                    && model.getLegs().get(0).getStartLocation().getLng() != null) {
                                // Each coordinate goes through Double.valueOf into a LatLng; the
                                // end is set only when all four coordinate values are present.
                                activity.setRouteEnd(activity, new LatLng(Double.valueOf(model.getLegs().get(0).getEndLocation().getLat()),
                                        Double.valueOf(model.getLegs().get(0).getEndLocation().getLng())));
                            }
                             activity.setRouteStart(activity, new LatLng(Double.valueOf(model.getLegs().get(0).getStartLocation().getLat()),
                                     Double.valueOf(model.getLegs().get(0).getStartLocation().getLng())));
                        }
                         // Both taxi-stand pins are added only when both ends are known. They are
                         // handed to setEndPin/setStartPin and are separate from the end and start
                         // markers placed further down.
                         if(activity.getRouteEnd(activity)!=null && activity.getRouteStart(activity)!=null) {
                             activity.setEndPin(activity, activity.getMap(activity).addMarker(new MarkerOptions()
                                     .icon(BitmapDescriptorFactory.fromResource(R.drawable.taxi_stand))
                                     .position(activity.getRouteEnd(activity))));
                             activity.setStartPin(activity, activity.getMap(activity).addMarker(new MarkerOptions()
                                     .icon(BitmapDescriptorFactory.fromResource(R.drawable.taxi_stand))
                                     .position(activity.getRouteStart(activity))));
                         }
                    }
                    if (model.getLegs() != null && model.getLegs().size()>0 && model.getLegs().get(0)!=null) {

                        if (model.getLegs().get(0).getSteps() != null
                                && model.getLegs().get(0).getSteps().size() > 0) {
                            // The activity's step list is replaced by this leg's list, so every
                            // getSteps call below reads these steps.
                            activity.setSteps(activity,model.getLegs().get(0).getSteps());
                            if (activity.getSteps(activity)!=null &&activity.getSteps(activity).size()>0) {

                                // The loading view is hidden only once the leg has at least one
                                // step.
                                activity.getLoadingView(activity).setVisibility(View.GONE);

                                for (int i1 = 0; i1 < activity.getSteps(activity).size(); i1++) {


                                    // Each step is decoded by UiUtils.decodePolyline and appended
                                    // in step order, so routePoints becomes one continuous path
                                    // from the first step to the last. A step with null points
                                    // adds nothing. getPolyline itself must be non-null.
                                    if (activity.getSteps(activity).get(i1).getPolyline().getPoints() != null) {
                                        List<LatLng> point = UiUtils.decodePolyline(activity.getSteps(activity).get(i1).getPolyline().getPoints());
                                        if (point != null && point.size() > 0) {
                                            activity.routePoints.addAll(point);
                                        }
                                    }
                                    // In driving, walking and bicycling modes, the steps of that
                                    // mode add an instruction. The panel receives the whole
                                    // list after each step.
                                    if (activity.travelMode.equals("driving") || activity.travelMode.equals("walking") || activity.travelMode.equals("bicycling")) {
                                        // A step whose mode differs from the chosen one is
                                        // skipped. The compare ignores case, so a step mode
                                        // "DRIVING" matches travelMode "driving" and its HTML
                                        // instruction is added.
                                        if (activity.getSteps(activity).get(i1).getTravelMode() != null) {
                                            if (activity.getSteps(activity).get(i1).getTravelMode().equalsIgnoreCase(activity.travelMode)) {
                                                activity.getInstructions(activity).add(activity.getSteps(activity).get(i1).getHtmlInstructions());
                                            }
                                        }
                                        // The panel is refreshed once per loop pass with the list
                                        // built so far, so for 3 steps setDirections is called 3
                                        // times.
                                        activity.getDirectionPanel(activity).setDirections(activity.getInstructions(activity));
                                    }
                                }

                                // Called with the end first, then the start, and the value 1;
                                // RoutePolylineCallback calls it with origin, destination and 2.
                                activity.zoomToRoute(activity.getRouteEnd(activity), activity.getRouteStart(activity), 1);
                                // Points go to the inner line only in the two-line modes, matching
                                // the styling above.
                                if (activity.travelMode.equals("driving") || activity.travelMode.equals("bicycling")||activity.travelMode.equals("transit")){
                                    activity.getInnerRoutePolylineOptions(activity).addAll(activity.routePoints);
                                }

                                // The same options objects serve every response; addAll appends
                                // these points to any the options already hold.
                                activity.getRoutePolylineOptions(activity).addAll(activity.routePoints);

                                // The old polylines are removed before new ones are added, so only
                                // the latest pair stays on the map. The inner polyline is added
                                // even in walking mode, from options that got no points in that
                                // mode.
                                if(activity.getRoutePolyline(activity)!=null){activity.getRoutePolyline(activity).remove();}
                                if(activity.getInnerRoutePolyline(activity)!=null){activity.getInnerRoutePolyline(activity).remove();}
                                activity.setInnerRoutePolyline(activity, activity.getMap(activity).addPolyline(activity.getInnerRoutePolylineOptions(activity)));
                                activity.setRoutePolyline(activity, activity.getMap(activity).addPolyline(activity.getRoutePolylineOptions(activity)));

                                if(activity.getRouteStart(activity)!=null && activity.getRouteEnd(activity)!=null) {

                                    // The previous start and end markers are removed before new
                                    // ones are added. Weather mode also opens the info window on
                                    // the start marker.
                                    if(activity.getEndMarker(activity)!=null){activity.getEndMarker(activity).remove();}
                                    if(activity.getStartMarker(activity)!=null){activity.getStartMarker(activity).remove();}
                                    // The previous markers are already gone at this point. Weather
                                    // mode marks the end with the destination icon and builds the
                                    // start marker through addInfoMarker.
                                    if(MapSwipePrefs.isWeatherMode(activity)){
                                        activity.setEndMarker(activity, activity.getMap(activity).addMarker(new MarkerOptions()
                                                .position(activity.getRouteEnd(activity))
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker_destination))));
                                        activity.setStartMarker(activity, activity.addInfoMarker(activity,activity.getRouteStart(activity)));
                                        activity.getStartMarker(activity).showInfoWindow();
                                    } else {

                                        // Outside weather mode the end uses the locationmy icon
                                        // and the start uses marker_start. The start is set flat,
                                        // so it lies on the map and turns with it.
                                        activity.setEndMarker(activity, activity.getMap(activity).addMarker(new MarkerOptions()
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.locationmy))
                                                .position(activity.getRouteEnd(activity))));
                                        activity.setStartMarker(activity, activity.getMap(activity).addMarker(new MarkerOptions()
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start))
                                                .flat(true)
                                                .position(activity.getRouteStart(activity))));
                                    }
                                } else {
                                    // Reached when the leg has steps but its start or end
                                    // coordinates were missing.
                                    Toast.makeText(activity, R.string.not_found_distance, Toast.LENGTH_SHORT).show();
                                }

                            }
                            } else {
                            // Reached when the first leg has no steps.
                            Toast.makeText(activity, "khong co đường đi nào", Toast.LENGTH_SHORT).show();

                        }

                        // Runs whenever a first leg exists, even without steps, and reads its
                        // duration and distance text; both must be non-null.
                        activity.showRouteSummary(mListRoute.get(0).getLegs().get(0).getDuration().getText(), mListRoute.get(0).getLegs().get(0).getDistance().getText());
                   }

                }
            }

        }
    }
}
