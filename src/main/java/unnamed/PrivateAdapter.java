/*
 * Backs the list of private places, each row showing a name, a description and a delete icon.
 * Every entry is shown, with no cap. PrivateDeleteClick uses the list, context and listener held
 * here to delete an entry and redraw.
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
import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;

public class PrivateAdapter extends BaseAdapter {
    Context context;
    ArrayList<PrivateRealm> privates;
    LayoutInflater inflater;
    /**
     * Overwritten on every getView, so it only ever holds the most recently bound item.
     */
    PrivateRealm current;
    public interface Listener {
        void onChanged(boolean done);
    }

    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public PrivateAdapter(ArrayList<PrivateRealm> privates, Context context) {
        this.privates = privates;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    public int getCount() {
        return privates.size();
    }

    @Override
    public Object getItem(int i) {
        return privates.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh holder is built on every call, then swapped for the tagged one when the view is
        // reused.
        PrivateViewHolder holder = new PrivateViewHolder();
        if (view == null) {
            view = this.inflater.inflate(R.layout.adapter_list_private, viewGroup, false);
            holder.name = (TextView) view.findViewById(R.id.txtPrivateName);
            holder.description = (TextView) view.findViewById(R.id.txtPrivateDescription);
            holder.deleteButton = (ImageView) view.findViewById(R.id.btnPrivateDelete);
            view.setTag(holder);
        }else{
            holder = (PrivateViewHolder) view.getTag();
        }

        this.current = this.privates.get(position);

        holder.name.setText(this.current.getName());
        holder.description.setText(this.current.getDescription());
        // Each bind attaches a handler that carries this row's position.
        holder.deleteButton.setOnClickListener(new PrivateDeleteClick(this, position));
        return view;
    }

    class PrivateViewHolder {
        private TextView name;
        private TextView description;
        private ImageView deleteButton;
    }
}
