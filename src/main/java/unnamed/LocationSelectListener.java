/*
 * Reacts to a location picked in the custom view group, with the key telling which field the pick
 * belongs to. It records the key, the picked model and a picked flag on the activity, then
 * branches: KEY_EDT1 reopens the route dialog or opens search, KEY_EDT2 treats the pick as the
 * origin and KEY_EDT3 as the destination. The origin and destination branches clear the map,
 * resolve coordinates, save unseen names to history, set the favourite and private toggles from
 * stored records and try to request a route. When online, a DelayedLoadTask then adjusts the
 * panels about two seconds later.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import vn.dortalor.mapswipe.map.CustomViewGroup;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.ILocationModel;
import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;
import vn.dortalor.mapswipe.swipe.reciver.ConnectInternetReceiver;

public class LocationSelectListener implements CustomViewGroup.CustomViewGroupListener {
    final MapsActivity activity;

    public LocationSelectListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationSelected(ILocationModel source, String key) {
        // Offline, nothing is stored on the activity and no task is scheduled; only the
        // no-connection message appears.
        if (ConnectInternetReceiver.isConnected(activity.getApplication())) {

            // The selection is stored before branching so the branches and any later callbacks
            // read the same key and model.
            MapsActivity.setSelectedKey(activity, key);
            MapsActivity.setLocationPicked(activity, true);
            activity.hideKeyboard();
            MapsActivity.setSelectedModel(activity, source);
            // A switch on a String compares with equals, so a null key throws
            // NullPointerException; an unknown key runs no branch but still schedules the delayed
            // task.
            switch (key) {
                case "KEY_EDT1":
                    // With a route already on screen, picking in the first field reopens the route
                    // dialog if one exists instead of opening search.
                    if (activity.isRouteShown) {
                        Log.d("MapsActivity", "OnItemItemClicked:Case1 vao");
                        if (MapsActivity.getRouteDialog(activity) != null) {
                            MapsActivity.getRouteDialog(activity).show();
                        }
                    } else {
                        activity.openSearch();
                    }
                    break;
                case "KEY_EDT2":
                    // Connectivity is checked again; if it fails this branch only shows the
                    // no-connection message, and the delayed task below still runs.
                    if (ConnectInternetReceiver.isConnected(activity.getApplication())) {
                        if ((MapsActivity.getSnackbar(activity) != null) && MapsActivity.getSnackbar(activity).isShown()) {
                            MapsActivity.getSnackbar(activity).dismiss();
                        }
                        // The history card appears whenever the list is non-null, including when
                        // it is empty.
                        if (RealmManager.getInstance(activity).getHistoryList() != null) {
                            MapsActivity.getTopView(activity).showHistoryCard();

                        }
                        activity.clearMap();

                        MapsActivity.setOriginName(activity, source.getName());
                        // The destination name is refreshed from the destination model only when
                        // it has a name; otherwise the previous destination name stays and is
                        // geocoded next.
                        if (MapsActivity.getDestinationModel(activity).getName() != null) {
                            MapsActivity.setDestinationName(activity, MapsActivity.getDestinationModel(activity).getName());
                        }
                        activity.destinationLatLng = activity.toLatLng(MapsActivity.getDestinationName(activity));

                        // The source's favourite flag turns the toggle on here, but for a named
                        // origin the stored favourite lookup below sets it again either way.
                        if (source.isFavourite()) {
                            MapsActivity.getBottomController(activity).setFavouriteOn();
                        }
                        MapsActivity.getBottomController(activity).showBottomInfo();

                        MapsActivity.getBottomController(activity).updateTop("KEY_EDT2", MapsActivity.getOriginName(activity));
                        if (MapsActivity.getOriginName(activity) != null) {
                            // The special name MyLocation takes coordinates from the current
                            // device location rather than from geocoding, and skips the history
                            // and toggle lookups.
                            if (MapsActivity.getOriginName(activity).equals("MyLocation")) {
                                activity.originLatLng = new LatLng(MapsActivity.getCurrentLocation(activity).getLatitude(), MapsActivity.getCurrentLocation(activity).getLongitude());

                            } else {
                                activity.originLatLng = activity.toLatLng(MapsActivity.getOriginName(activity));

                                // A named origin also becomes the current address and the origin
                                // model's name, so the destination branch can later reuse it as
                                // the origin.
                                MapsActivity.setCurrentAddress(activity, MapsActivity.getOriginName(activity));
                                MapsActivity.getOriginModel(activity).setName(MapsActivity.getOriginName(activity));
                                // History keeps one entry per name: a new record is saved only
                                // when none with that name exists.
                                if (RealmManager.getInstance(activity).getHistoryByName(MapsActivity.getOriginName(activity)) == null) {
                                    RealmManager.getInstance(activity).saveHistory(new HistoryRealm(MapsActivity.getOriginName(activity)));

                                }
                                // Stored favourite and private records decide both toggles,
                                // overriding the flag set from the source above.
                                if (RealmManager.getInstance(activity).getFavoriteByName(MapsActivity.getOriginName(activity)) != null) {
                                    MapsActivity.getBottomController(activity).setFavouriteOn();

                                } else {
                                    MapsActivity.getBottomController(activity).setFavouriteOff();
                                }
                                if (RealmManager.getInstance(activity).getPrivateByName(MapsActivity.getOriginName(activity)) != null) {
                                    MapsActivity.getBottomController(activity).setPrivateOn();

                                } else {
                                    MapsActivity.getBottomController(activity).setPrivateOff();
                                }

                            }

                        } else {
                            // Without an origin name the current location becomes the origin, so
                            // it must be non-null here.
                            activity.originLatLng = new LatLng(MapsActivity.getCurrentLocation(activity).getLatitude(), MapsActivity.getCurrentLocation(activity).getLongitude());


                        }
                        // With both coordinates known the route is requested 2000 ms later through
                        // DelayedRouteRunnable; if either is null but both names exist, the
                        // request goes by name at once; otherwise no route is requested.
                        if (activity.originLatLng != null && activity.destinationLatLng != null) {
                            new Handler().postDelayed(new DelayedRouteRunnable(this), 2000);
                        } else if (MapsActivity.getOriginName(activity) != null && MapsActivity.getDestinationName(activity) != null) {
                            activity.requestRouteByName(MapsActivity.getOriginName(activity), MapsActivity.getDestinationName(activity), MapsActivity.travelMode);
                        }
                        // History and favourite lists are refreshed unconditionally so a newly
                        // saved entry shows up.
                        MapsActivity.getTopView(activity).refreshHistory();
                        MapsActivity.getTopView(activity).refreshFavourites();

                    } else {

                        MapsActivity.showNoConnection(activity);
                    }
                    break;
                // Destination path: the same steps as the origin branch, but the route is
                // requested at once instead of after a delay.
                case "KEY_EDT3":

                    if ((MapsActivity.getSnackbar(activity) != null) && MapsActivity.getSnackbar(activity).isShown()) {
                        MapsActivity.getSnackbar(activity).dismiss();
                    }
                    activity.clearMap();
                    // Here the lists refresh only when the history list is non-null; they refresh
                    // again unconditionally at the end of this branch.
                    if (RealmManager.getInstance(activity).getHistoryList() != null) {
                        MapsActivity.getTopView(activity).refreshHistory();
                        MapsActivity.getTopView(activity).refreshFavourites();
                    }
                    // A pick without a name keeps the previous destination name.
                    if (source.getName() != null) {
                        MapsActivity.setDestinationName(activity, source.getName());
                    }
                    if (source.isFavourite()) {
                        MapsActivity.getBottomController(activity).setFavouriteOn();
                    }
                    MapsActivity.getBottomController(activity).showBottomInfo();
                    MapsActivity.getBottomController(activity).updateTop("KEY_EDT3", MapsActivity.getDestinationName(activity));
                    // The origin name comes from the origin model, which the origin branch fills
                    // for any named origin other than MyLocation.
                    if (MapsActivity.getOriginModel(activity).getName() != null) {

                        if (MapsActivity.getOriginModel(activity).getName() != null) {
                            MapsActivity.setOriginName(activity, MapsActivity.getOriginModel(activity).getName());
                        }

                    } else {
                        // With no origin model name, the origin name is looked up from the current
                        // location, which must be non-null.
                        MapsActivity.setOriginName(activity, MapsActivity.getLocationName(activity, new LatLng(MapsActivity.getCurrentLocation(activity).getLatitude(), MapsActivity.getCurrentLocation(activity).getLongitude())));

                    }
                    // The destination gets the same current-address, history and toggle handling
                    // as a named origin, skipped when no destination name is known.
                    if (MapsActivity.getDestinationName(activity) != null) {
                        MapsActivity.setCurrentAddress(activity, MapsActivity.getDestinationName(activity));
                        MapsActivity.getDestinationModel(activity).setName(MapsActivity.getDestinationName(activity));
                        if (RealmManager.getInstance(activity).getHistoryByName(MapsActivity.getDestinationName(activity)) == null) {
                            RealmManager.getInstance(activity).saveHistory(new HistoryRealm(MapsActivity.getDestinationName(activity)));
                        }
                        if (RealmManager.getInstance(activity).getFavoriteByName(MapsActivity.getDestinationName(activity)) != null) {
                            MapsActivity.getBottomController(activity).setFavouriteOn();
                        } else {
                            MapsActivity.getBottomController(activity).setFavouriteOff();

                        }
                        if (RealmManager.getInstance(activity).getPrivateByName(MapsActivity.getDestinationName(activity)) != null) {
                            MapsActivity.getBottomController(activity).setPrivateOn();

                        } else {
                            MapsActivity.getBottomController(activity).setPrivateOff();
                        }

                    }
                    // Both coordinates come from names here, including an origin name looked up
                    // from the current location.
                    activity.originLatLng = activity.toLatLng(MapsActivity.getOriginName(activity));
                    activity.destinationLatLng = activity.toLatLng(MapsActivity.getDestinationName(activity));
                    // Same fallback as the origin branch: coordinates first, names if either
                    // coordinate is null, nothing if a name is missing too.
                    if (activity.originLatLng != null && activity.destinationLatLng != null) {
                        activity.requestRoute(activity.originLatLng, activity.destinationLatLng, MapsActivity.travelMode);
                    } else if (MapsActivity.getOriginName(activity) != null && MapsActivity.getDestinationName(activity) != null) {
                        activity.requestRouteByName(MapsActivity.getOriginName(activity), MapsActivity.getDestinationName(activity), MapsActivity.travelMode);
                    }
                    MapsActivity.getTopView(activity).refreshHistory();
                    MapsActivity.getTopView(activity).refreshFavourites();
                    break;

            }
            // Runs on the thread-pool executor so its two-second sleep does not queue behind other
            // serial AsyncTasks; the route request above proceeds independently.
            new DelayedLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            MapsActivity.showNoConnection(activity);
        }
    }
}
