package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.dortalor.mapswipe.R;

/**
 * Grid of apps (icon and name); a tap on one is passed to the OnItemSelectedListener.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
    private Context context;
    private ArrayList<AppEntry> apps;
    private OnItemSelectedListener listener;

    public AppAdapter(Context context, ArrayList<AppEntry> apps) {
        this.context = context;
        this.apps = apps;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setApps(ArrayList<AppEntry> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final AppEntry app = apps.get(position);
        holder.nameView.setText(app.getAppName());
        Glide.with(context).load(app.getIconUrl()).into(holder.iconView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAppSelected(app);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public interface OnItemSelectedListener {
        void onAppSelected(AppEntry appEntry);
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        AppViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.img_all_app_icon);
            nameView = view.findViewById(R.id.tv_all_app_name);
        }
    }
}
