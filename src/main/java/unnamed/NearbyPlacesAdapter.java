/*
 * List adapter over named values for nearby places: each row shows the name, the value times 1000
 * with an m suffix in two text views, and a walk or car icon chosen from the name. Rows are
 * recycled through convertView, so every field is set again on each call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import vn.dortalor.mapswipe.R;

public class NearbyPlacesAdapter extends BaseAdapter {
    Context context;
    ArrayList<NamedValue> items = new ArrayList<>();
    LayoutInflater inflater;

    public NearbyPlacesAdapter(ArrayList<NamedValue> items, Context context) {
        this.context = context;
        // The list passed in is held as is, not copied, so later changes to it show after
        // notifyDataSetChanged.
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated against the parent without attaching so its layout params apply; recycled
            // rows skip this.
            convertView = inflater.inflate(R.layout.layout_item_nearby_place, parent, false);
        }

        TextView tvPlaceName = (TextView) convertView.findViewById(R.id.nearby_places_name);
        TextView tvNearyByLength = (TextView) convertView.findViewById(R.id.nearby_places_length);
        TextView tvDistance = (TextView) convertView.findViewById(R.id.nearby_places_dis);
        ImageView icon = (ImageView) convertView.findViewById(R.id.iconproduct2);

        NamedValue item = items.get(position);

        tvPlaceName.setText(item.getName());
        // The double is printed in full: a value of 0.25 gives 250.0 m.
        tvDistance.setText(String.valueOf(item.getValue() * 1000.0) + " m");
        tvNearyByLength.setText(String.valueOf(item.getValue() * 1000.0) + " m");

        // A null name shows no icon, as a new row does.
        if (!(item.getName() == null)) {
            // Any name containing "Walk to" gets the walk icon; every other non-null name gets the
            // car icon.
            if (item.getName().contains("Walk to")) {
                icon.setImageResource(R.mipmap.ic_walk);
            } else {
                icon.setImageResource(R.mipmap.ic_car);
            }
        } else {
            icon.setImageDrawable(null);
        }

        return convertView;
    }
}
