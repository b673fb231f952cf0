/*
 * Shows recent items as rows of an icon and a name, using the view-holder pattern to reuse
 * inflated rows. Each icon is loaded by Glide from whatever getIcon returns.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;

public class RecentAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<RecentRealm> recents;
    Context context;

    public RecentAdapter(Context context,
                         ArrayList<RecentRealm> recents) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.recents = recents;
        this.context = context;
    }

    @Override
    public int getCount() {
        return recents.size();
    }

    @Override
    public Object getItem(int i) {
        return recents.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new holder is built every call but replaced by the tagged one when a row view is
        // recycled.
        RecentViewHolder holder = new RecentViewHolder();
        if (view == null) {
            view = this.inflater.inflate(R.layout.adapter_list_recent, viewGroup, false);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.name = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        }else{
            holder = (RecentViewHolder) view.getTag();
        }

        RecentRealm data = recents.get(i);

        holder.name.setText(data.getName());
        // Glide loads asynchronously into the reused ImageView; starting a new load on that view
        // replaces any request still pending from an earlier row.
        Glide.with(context)
                .load(data.getIcon())
                .into(holder.icon);

        return view;
    }

    class RecentViewHolder{
        ImageView icon;
        TextView name;
    }

}
