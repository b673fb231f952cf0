/*
 * Renders a list of route step instructions, each given as HTML, into rows of an icon and text.
 * The icon is picked by looking for fixed English phrases in the rendered plain text.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import vn.dortalor.mapswipe.R;

public class StepListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The empty list set here is replaced by the one passed to the constructor.
     */
    private ArrayList<String> steps = new ArrayList<>();
    private Context context;

    public StepListAdapter(Context context, ArrayList<String> steps) {
        this.context = context;
        this.steps = steps;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.steps.size();
    }

    @Override
    public Object getItem(int i) {
        return this.steps.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_step_bus, viewGroup, false);
        }

        ImageView icon = (ImageView) view.findViewById(R.id.icon_move);
        TextView text  = (TextView)  view.findViewById(R.id.tv_move);

        // On API 24 and above the flag overload is used; older releases only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            text.setText(Html.fromHtml(this.steps.get(i), Html.FROM_HTML_MODE_LEGACY));
        } else {
            text.setText(Html.fromHtml(this.steps.get(i)));
        }

        // Checks run in order and the first match wins. They are case-sensitive and run on the
        // text with HTML tags removed, so "<b>Turn left</b> onto X" matches "Turn left". Text
        // matching nothing, for example "Keep right", gets the straight-ahead icon.
        if (text.getText().toString().contains("Turn left")) {
            icon.setImageResource(R.drawable.ic_turn_left_arrow);
        }
        else if (text.getText().toString().contains("Turn right")) {
            icon.setImageResource(R.drawable.ic_right_arrow);
        }
        else if (text.getText().toString().contains("Slight right")) {
            icon.setImageResource(R.drawable.ic_slight_right);
        }
        else if (text.getText().toString().contains("Slight left")) {
            icon.setImageResource(R.drawable.ic_slight_left);
        }
        else if (text.getText().toString().contains("At the roundabout")) {
            icon.setImageResource(R.drawable.ic_keep_right_1);
        }
        else if (text.getText().toString().contains("Continue straight")) {
            icon.setImageResource(R.drawable.ic_continue_straight);
        }
        else if (text.getText().toString().contains("Head")) {
            icon.setImageResource(R.drawable.ic_head_arrow);
        }
        else if (text.getText().toString().contains("Merge onto")) {
            icon.setImageResource(R.drawable.ic_head_2);
        }
        else {
            icon.setImageResource(R.drawable.ic_continue_straight);
        }

        return view;
    }

}
