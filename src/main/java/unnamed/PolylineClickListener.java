/*
 * Handles a tap on one of the route polylines drawn by RouteResultListener. The activity's
 * polyline list and the routes list given at construction are index-aligned, so the tapped
 * polyline's index selects its route segment. That polyline is removed and redrawn in a colour
 * chosen by route count at the end of both lists, keeping the alignment, while every other
 * polyline is recoloured with routeColors[0]. The bottom sheet's step list is then rebuilt from
 * the chosen segment and the route summary updated.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;

class PolylineClickListener implements GoogleMap.OnPolylineClickListener {
    final RouteResultListener owner;
    /**
     * RouteResultListener passes the same reversed list it stores as routeSegments, so reordering
     * it here also reorders the activity's segments.
     */
    final ArrayList routes;

    PolylineClickListener(RouteResultListener routeResultListener, ArrayList routes) {
        this.owner = routeResultListener;
        this.routes = routes;
    }

    @Override
    public void onPolylineClick(Polyline mPolyline) {

        // Both step lists are emptied first so the chosen segment's steps replace earlier ones
        // instead of being appended.
        MapsActivity.getSelectedStepList(owner.activity).clear();
        MapsActivity.getTransitList(owner.activity).clear();
        ArrayList<LatLng> selectedRouteRef = new ArrayList<>();

        Log.d("MapsActivity", "onPolylineClick: SSSSSSSSSSSSSSSSSSSSSSSSSSSS" + owner.activity.clickCount++);
        // The loop finds the tapped polyline by equals, stores its index as selectedIndex and
        // shows its label and detail in the bottom sheet; all other lines get routeColors[0].
        for (int i = 0; i < MapsActivity.getPolylines(owner.activity).size(); i++) {
            if (mPolyline.equals(MapsActivity.getPolylines(owner.activity).get(i))) {
                owner.activity.selectedIndex = i;
                Log.d("MapsActivity", "onPolylineClick:HIHI" + MapsActivity.getPolylines(owner.activity).get(i));
                String duration = ((RouteSegment) routes.get(i)).getLabel();
                String distance = ((RouteSegment) routes.get(i)).getDetail();
                Log.d("MapsActivity", "onPolylineClick: " + duration + "///////////" + distance);
                MapsActivity.getBottomController(owner.activity).updateBottom("KEY_EDT1", duration, distance);
            } else {
                MapsActivity.getPolylines(owner.activity).get(i).setColor(owner.activity.getResources().getColor(owner.activity.routeColors[0]));
                Log.d("MapsActivity", "onPolylineClick: BBBBBBBBBBBBBBBBBBBBBBB");
            }
        }
        // The points are copied before the polyline is removed, because the redrawn line is built
        // from this copy.
        selectedRouteRef.addAll(MapsActivity.getPolylines(owner.activity).get(owner.activity.selectedIndex).getPoints());
        owner.activity.selectedSegment = (RouteSegment) routes.get(owner.activity.selectedIndex);
        // remove() takes the line off the map, and the two list removals drop it and its segment
        // at the same index; with 3 routes and index 0 tapped, both lists shrink to 2 entries.
        MapsActivity.getPolylines(owner.activity).get(owner.activity.selectedIndex).remove();
        MapsActivity.getPolylines(owner.activity).remove(owner.activity.selectedIndex);
        routes.remove(owner.activity.selectedIndex);
        // Modes other than driving, bicycling and transit get a dashed line of 30 px dashes and 30
        // px gaps at the _polyline width; the other branch sets no pattern.
        if (!MapsActivity.travelMode.equals("driving") && !MapsActivity.travelMode.equals("bicycling") && !MapsActivity.travelMode.equals("transit")) {

            PolylineOptions mOptions = new PolylineOptions();

            Dash dash = new Dash(30f);
            Gap gap = new Gap(30f);
            mOptions.width(owner.activity.getResources().getDimensionPixelOffset(R.dimen._polyline));

            List<PatternItem> pattern = Arrays.asList(dash, gap);

            mOptions.startCap(new SquareCap());
            mOptions.endCap(new SquareCap());
            mOptions.jointType(JointType.ROUND);
            mOptions.pattern(pattern);
            // Colour is chosen by the remaining route count: with 3 routes the list now holds 2,
            // so routeColors[2] is used, the last of the 3 colours RouteResultListener set for 3
            // routes; counts outside 2 to 5 take the last colour.
            if (routes.size() == 2) {
                mOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[2]));
            } else if (routes.size() == 3) {
                mOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[3]));
            } else if (routes.size() == 4) {
                mOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[4]));
            } else if (routes.size() == 5) {
                mOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[5]));
            } else {
                mOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[owner.activity.routeColors.length - 1]));
            }
            mOptions.addAll(selectedRouteRef);

            Polyline selectedPolyline = MapsActivity.getMap(owner.activity).addPolyline(mOptions);
            selectedPolyline.setClickable(true);
            // Appending the redrawn line and its segment keeps both lists aligned, with the
            // selection now at the last index.
            MapsActivity.getPolylines(owner.activity).add(selectedPolyline);

            routes.add(owner.activity.selectedSegment);
        } else {
            PolylineOptions lineOptions = new PolylineOptions();
            Dash dash = new Dash(30f);
            Gap gap = new Gap(20f);
            lineOptions.startCap(new SquareCap());
            lineOptions.endCap(new SquareCap());
            lineOptions.jointType(JointType.ROUND);
            if (routes != null) {
                if (routes.size() == 2) {
                    lineOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[2]));
                } else if (routes.size() == 3) {
                    lineOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[3]));
                } else if (routes.size() == 4) {
                    lineOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[4]));
                } else if (routes.size() == 1) {
                    lineOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[1]));
                } else if (routes.size() == 5) {
                    lineOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[5]));
                } else {
                    lineOptions.color(owner.activity.getResources().getColor(owner.activity.routeColors[owner.activity.routeColors.length - 1]));
                }
            }


            lineOptions.width(owner.activity.getResources().getDimensionPixelSize(R.dimen._get_direction_line_width));
            lineOptions.addAll(selectedRouteRef);
            Polyline mPolyline1 = MapsActivity.getMap(owner.activity).addPolyline(lineOptions);
            mPolyline1.setClickable(true);
            MapsActivity.getPolylines(owner.activity).add(mPolyline1);
            routes.add(owner.activity.selectedSegment);

        }
        // Driving, bicycling and walking list plain instructions, transit pairs each instruction
        // with its transit info, and other modes leave both lists empty.
        if (MapsActivity.travelMode.equals("driving") || MapsActivity.travelMode.equals("bicycling") || MapsActivity.travelMode.equals("walking")) {
            for (int i = 0; i < owner.activity.selectedSegment.getSteps().size(); i++) {
                MapsActivity.getSelectedStepList(owner.activity).add(owner.activity.selectedSegment.getSteps().get(i).getInstruction());
            }
            MapsActivity.getBottomController(owner.activity).setDirections(MapsActivity.getSelectedStepList(owner.activity));
        } else if (MapsActivity.travelMode.equals("transit")) {
            for (int i = 0; i < owner.activity.selectedSegment.getSteps().size(); i++) {
                MapsActivity.getTransitList(owner.activity).add(new NamedValue(owner.activity.selectedSegment.getSteps().get(i).getInstruction(), owner.activity.selectedSegment.getSteps().get(i).getTransitInfo()));
            }
            MapsActivity.getBottomController(owner.activity).setSteps(MapsActivity.getTransitList(owner.activity));
        }

        // The last route is the one just selected, so the summary follows the user's choice.
        owner.activity.showRouteSummary(((RouteSegment) routes.get(routes.size() - 1)).getLabel(), ((RouteSegment) routes.get(routes.size() - 1)).getDetail());

    }
}
