/*
 * Backs the list of nearby-place search results. Each row gets the place name, its vicinity, its
 * distance from the current location when one is known, and a photo. The photo is loaded by Glide
 * from a Places photo URL built from stored prefs and the first photo reference. The context must
 * be a MapsActivity, since both the distance and the cast below depend on it.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.CircularProgress;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.webservices.google.pojos.Result;

public class ResultsAdapter extends BaseAdapter {
    LayoutInflater inflater;
    List<Result> results;
    Context context;
    /**
     * Reassigned from the context on every getView.
     */
    MapsActivity mapsActivity;

    public ResultsAdapter(Context context,
                          List<Result> results) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.results = results;
        this.context = context;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int i) {
        return results.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.adapter_list_result, viewGroup, false);
        }

        // Throws ClassCastException if the adapter was built with a context that is not a
        // MapsActivity.
        mapsActivity = (MapsActivity) context;

        Result record = results.get(i);

        TextView txtResultTitle = (TextView) view.findViewById(R.id.txtResultTitle);
        TextView txtResultSubtitle = (TextView) view.findViewById(R.id.txtResultSubtitle);
        TextView txtResultDistance = (TextView) view.findViewById(R.id.txtResultDistance);
        ImageView imgResultPhoto = (ImageView) view.findViewById(R.id.imgResult);
        CircularProgress progress_result = (CircularProgress) view.findViewById(R.id.progress_result);

        txtResultTitle.setText(record.getName());
        txtResultSubtitle.setText(record.getVicinity());
        // Example: a raw distance of 1234.7 m is cut to 1234 and returned as the double 1234.0, so
        // the row reads "1234.0m".
        if(((MapsActivity) context).getCurrentLatLng() != null)
            txtResultDistance.setText(String.valueOf(distanceMeters(((MapsActivity) context).getCurrentLatLng(), new LatLng(record.getGeometry().getLocation().getLat().doubleValue(), record.getGeometry().getLocation().getLng().doubleValue()))) + "m");

        // Only the first photo reference is used. A place with no photo shows the logo, as after a
        // failed load, and not what a recycled row last showed.
        if (record.getPhotos() != null && record.getPhotos().size() > 0) {
            // The server URL pref falls back to the given Places photo endpoint. The nearby key
            // and the first photo's reference are appended as query values.
            String url = MapSwipePrefs.getServerUrl(context, "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&key=") + MapSwipePrefs.getKeyNearby(context) + "&photoreference=" + record.getPhotos().get(0).getPhotoReference();

            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .listener(new ResultImageListener(this, progress_result, imgResultPhoto))
                    .into(imgResultPhoto);

        } else {
            // Cancels any pending load left on this recycled image view, so a late result from an
            // earlier row cannot overwrite the logo.
            Glide.clear(imgResultPhoto);
            progress_result.setVisibility(View.GONE);
            imgResultPhoto.setImageResource(R.drawable.logo);
        }

        return view;
    }

    // Straight-line distance in whole meters, returned as a double
    private double distanceMeters(LatLng pointH, LatLng pointWash) {

        float[] distance = new float[1];
        Location.distanceBetween(pointH.latitude,
                pointH.longitude, pointWash.latitude,
                pointWash.longitude, distance);

        return (long) distance[0];
    }

}
