/*
 * Backs the search-history list, showing each entry's name split at the first comma into a title
 * and a subtitle, plus a delete icon. With limited set, at most five rows are shown.
 * HistoryDeleteClick reads this adapter's list, context, listener and customView to delete an
 * entry and refresh.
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
import vn.dortalor.mapswipe.map.CustomViewGroup;
import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;

public class HistoryAdapter extends BaseAdapter {
    ArrayList<HistoryRealm> histories;
    /**
     * When true, getCount caps the rows at 5.
     */
    private boolean limited;
    LayoutInflater inflater;
    Context context;
    HistoryRealm tempHistory = new HistoryRealm();
    public interface Listener {
        void onChanged(boolean done);
    }
    Listener listener;
    CustomViewGroup customView;
    int visibleCount = 0;

    public HistoryAdapter(ArrayList<HistoryRealm> histories, Context context, CustomViewGroup customView, boolean limited) {
        this.customView = customView;
        this.limited = limited;
        this.histories = histories;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Example: 8 history entries with limited set gives 5 rows; 3 gives 3.
        if(limited) {
            if (this.histories.size() > 5) {
                return 5;
            } else return this.histories.size();
        } else return this.histories.size();
    }

    @Override
    public Object getItem(int i) {
        return this.histories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        HistoryViewHolder holder = new HistoryViewHolder();
        if (view == null) {
            view = this.inflater.inflate(R.layout.adapter_list_history, viewGroup, false);
            holder.title = (TextView) view.findViewById(R.id.txtHistoryTitle);
            holder.subtitle = (TextView) view.findViewById(R.id.txtHistorySubtitle);
            holder.deleteButton = (ImageView) view.findViewById(R.id.btnHitoryDelete);
            view.setTag(holder);
        }else{
            holder = (HistoryViewHolder) view.getTag();
        }

        // Bound on every call so the handler holds this row's position even when the view is
        // recycled.
        holder.deleteButton.setOnClickListener(new HistoryDeleteClick(this, position));

        // Text before the first comma is the title, the rest is the subtitle
        String name = this.histories.get(position).getName();
        // A null or empty name leaves both title and subtitle empty.
        if(name != null && name.length() > 0){
            // Example: "Cafe A, 12 Main St" splits to title "Cafe A" (length 6). The subtitle
            // starts at index 7, giving " 12 Main St" with its leading space kept. For "abc," the
            // title is "abc" and the subtitle is empty.
            if(name.contains(",")){
                String[] splitArr = name.split(",");
                holder.title.setText(splitArr[0]);
                int length = splitArr[0].length() + 1;
                int lastLength = name.length();
                holder.subtitle.setText(name.substring(length, lastLength));
            }else{
                // Without a comma, split returns the whole name as its only element, so the full
                // name becomes the title.
                String [] splitArr = name.split(",");
                holder.title.setText(splitArr[0]);
                holder.subtitle.setText("");
            }
        }else{
            holder.title.setText("");
            holder.subtitle.setText("");
        }

        return view;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public class HistoryViewHolder {
        TextView title;
        TextView subtitle;
        ImageView deleteButton;
    }
}
