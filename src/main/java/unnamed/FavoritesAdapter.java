/*
 * Backs a list of saved favourites, each row showing a name, a description and a delete icon. When
 * limited is true the list shows at most two rows. Deletion is handled by FavoriteDeleteClick,
 * which reaches back into this adapter's package fields: the list, context, customView and
 * listener.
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
import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;

public class FavoritesAdapter extends BaseAdapter {
    ArrayList<FavoriteRealm> favorites;
    LayoutInflater inflater;
    Context context;
    /**
     * When true, getCount caps the rows at 2 even if more favourites exist.
     */
    private boolean limited;
    public interface Listener {
        void onChanged(boolean done);
    }
    Listener listener;
    CustomViewGroup customView;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public FavoritesAdapter(ArrayList<FavoriteRealm> favorites, Context context, CustomViewGroup customView, boolean limited) {
        this.customView = customView;
        this.context = context;
        this.favorites = favorites;
        this.limited = limited;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if(limited) {
            if(this.favorites.size() >2){
                return 2;
            } else return this.favorites.size();
        } else return this.favorites.size();

    }

    @Override
    public Object getItem(int i) {
        return this.favorites.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when earlier rows are removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh holder is built on every call; when a row view is reused it is replaced by the
        // one stored in the view's tag.
        FavoriteViewHolder holder= new FavoriteViewHolder();

        if (view == null) {
            view = inflater.inflate(R.layout.adapter_list_favorite, viewGroup, false);
            holder.name = (TextView) view.findViewById(R.id.txtFavoriteName);
            holder.description = (TextView) view.findViewById(R.id.txtFavoriteDescription);
            holder.deleteButton = (ImageView) view.findViewById(R.id.btnFavoriteDelete);
            view.setTag(holder);
        }else{
            holder = (FavoriteViewHolder) view.getTag();
        }

        FavoriteRealm fav = this.favorites.get(position);

        // The name is set only when it is non-null; otherwise the text view keeps what it already
        // held.
        if(fav.getName() != null) {
            String text = fav.getName();
            if (text != null) {
                holder.name.setText(text);
            }
        }
        holder.description.setText(fav.getDescription());
        // A new click handler is attached on every bind, so it always carries this row's current
        // position.
        holder.deleteButton.setOnClickListener(new FavoriteDeleteClick(this, position));

        return view;
    }

    class FavoriteViewHolder {
        private TextView name;
        private TextView description;
        private ImageView deleteButton;
    }
}
