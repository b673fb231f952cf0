package unnamed;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.SquareCap;

import java.util.List;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.DirectionsPojos;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.Route;

/**
 * Directions callback that draws just the route line between two given points.
 */
public class RoutePolylineCallback implements NearByRepository.DirectionsCallback {

    final MapsActivity activity;
    final LatLng origin;
    final LatLng destination;

    /**
     * The two positions are used only to frame the camera after drawing.
     */
    public RoutePolylineCallback(MapsActivity activity, LatLng myMarker, LatLng markerSearch) {
        this.activity = activity;
        this.origin = myMarker;
        this.destination = markerSearch;
    }

    @Override
    public void onDirections(DirectionsPojos restResponse) {
        // The step options are restyled on every response; the response status is never checked.
        activity.getStepPolylineOptions(activity).geodesic(true)
                .color(activity.getResources().getColor(R.color.route_train))
                .width(activity.getResources().getDimensionPixelSize(R.dimen.line_trail_width));
        activity.getStepPolylineOptions(activity).startCap(new SquareCap());
        activity.getStepPolylineOptions(activity).endCap(new SquareCap());
        activity.getStepPolylineOptions(activity).jointType(JointType.ROUND);


        // Only the first leg of the first route is used.
        if(restResponse.getRoutes()!=null){

            List<Route> mListRoute = restResponse.getRoutes();

            if (mListRoute != null && mListRoute.size() > 0 && mListRoute.get(0)!=null) {

                if(mListRoute.get(0).getLegs()!=null && mListRoute.get(0).getLegs().size()>0 && mListRoute.get(0).getLegs().get(0)!=null) {
                    if (mListRoute.get(0).getLegs().get(0) != null && mListRoute.get(0).getLegs().get(0).getSteps() != null
                            && mListRoute.get(0).getLegs().get(0).getSteps().size() > 0) {
                        // The activity's step list is replaced by this leg's steps, the same list
                        // DirectionsResultCallback fills.
                        activity.setSteps(activity,mListRoute.get(0).getLegs().get(0).getSteps());
                        if (activity.getSteps(activity)!=null &&activity.getSteps(activity).size()>0) {

                            activity.getLoadingView(activity).setVisibility(View.GONE);

                            for (int i1 = 0; i1 < activity.getSteps(activity).size(); i1++) {


                                // Each step's encoded polyline is decoded by
                                // UiUtils.decodePolyline and appended in order; a step with null
                                // points adds nothing.
                                if (activity.getSteps(activity).get(i1).getPolyline().getPoints() != null) {
                                    List<LatLng> point = UiUtils.decodePolyline(activity.getSteps(activity).get(i1).getPolyline().getPoints());
                                    if (point != null&&point.size()>0) {

                                        // stepPoints is not reset in this callback, so the points
                                        // of this response follow any it already held.
                                        activity.stepPoints.addAll(point);
                                    }
                                }
                            }
                            // Marks the route as shown before drawing, once the leg has steps.
                            activity.setRouteShown(activity, true);
                            // Zooms on the constructor's origin and destination with the value 2,
                            // rather than on the decoded points.
                            activity.zoomToRoute(origin, destination, 2);
                            activity.getStepPolylineOptions(activity).addAll(activity.stepPoints);
                            // Removes the activity's current route polyline, the same one
                            // DirectionsResultCallback sets, before adding the new one.
                            if(activity.getRoutePolyline(activity)!=null){activity.getRoutePolyline(activity).remove();}
                            activity.setRoutePolyline(activity, activity.getMap(activity).addPolyline(activity.getStepPolylineOptions(activity)));
                            if(activity.stepPoints.size()==0||activity.stepPoints==null){
                                // When no points were decoded, the snackbar is shown with whatever
                                // text it last held; its retry action only dismisses it.
                                activity.getSnackbar(activity).setAction(R.string.retry, new RoutePolylineDismissListener(this));
                                activity.getSnackbar(activity).show();
                            }
                        }
                        } else {
                        // Reached when the first leg has no steps.
                        Toast.makeText(activity, "khong co đường đi nào", Toast.LENGTH_SHORT).show();

                    }




                }

            }
        }


    }
}
