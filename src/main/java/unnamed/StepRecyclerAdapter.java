/*
 * RecyclerView version of the step list: it holds HTML step strings and binds each one into a row
 * with an icon and text. The icon is chosen by the same ordered phrase checks as the ListView step
 * adapter. onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder, which
 * work with the typed StepViewHolder.
 */
package unnamed;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import vn.dortalor.mapswipe.R;

/**
 * Declared against the raw adapter type, so the framework methods receive plain ViewHolders and
 * must cast.
 */
public class StepRecyclerAdapter extends RecyclerView.Adapter {

    private ArrayList<String> steps = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because createHolder is the sole source of holders for this adapter, and it
        // always returns a StepViewHolder.
        StepViewHolder item = (StepViewHolder) holder;
        bindHolder(item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public StepRecyclerAdapter(ArrayList<String> steps) {
        this.steps = steps;
    }

    public StepViewHolder createHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View v = inflater.inflate(R.layout.adapter_step_recycler, parent, false);
        StepViewHolder vh = new StepViewHolder(v);
        return vh;
    }

    public void bindHolder(StepViewHolder holder, int position) {
            // The HTML form is chosen by API level, just as in StepListAdapter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                holder.text.setText(Html.fromHtml(this.steps.get(position), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.text.setText(Html.fromHtml(this.steps.get(position)));
            }

        // First match wins, matching is case-sensitive on the tag-free text, and unmatched steps
        // fall back to the straight-ahead icon.
        if (holder.text.getText().toString().contains("Turn left")) {
            holder.icon.setImageResource(R.drawable.ic_turn_left_arrow);
        }
        else if (holder.text.getText().toString().contains("Turn right")) {
            holder.icon.setImageResource(R.drawable.ic_right_arrow);
        }
        else if (holder.text.getText().toString().contains("Slight right")) {
            holder.icon.setImageResource(R.drawable.ic_slight_right);
        }
        else if (holder.text.getText().toString().contains("Slight left")) {
            holder.icon.setImageResource(R.drawable.ic_slight_left);
        }
        else if (holder.text.getText().toString().contains("At the roundabout")) {
            holder.icon.setImageResource(R.drawable.ic_keep_right_1);
        }
        else if (holder.text.getText().toString().contains("Continue straight")) {
            holder.icon.setImageResource(R.drawable.ic_continue_straight);
        }
        else if (holder.text.getText().toString().contains("Head")) {
            holder.icon.setImageResource(R.drawable.ic_head_arrow);
        }
        else if (holder.text.getText().toString().contains("Merge onto")) {
            holder.icon.setImageResource(R.drawable.ic_head_2);
        }
        else {
            holder.icon.setImageResource(R.drawable.ic_continue_straight);
        }

    }

    @Override
    public int getItemCount() {
        return this.steps.size();
    }

    /**
     * Looks up the icon and text views once, when the row is created, so binding does no view
     * searches.
     */
    public class StepViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView text;

        public StepViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.icon_step);
            text = (TextView) v.findViewById(R.id.tv_step);
        }
    }

}
