/*
 * Shows the full favourites list in a ListView under a toolbar with a back button. onCreate
 * colours the status bar and then calls bindViews, which loads the favourites from RealmManager
 * and builds the adapter and views. setupToolbarAndList then wires the action bar and attaches the
 * adapter and click listener, so the two must run in that order. refreshFavourites reloads the
 * data into the list the adapter was given and tells it to redraw. A FavouriteLoadListener set on
 * the adapter and a MoreFavouriteItemClickListener both hold this activity.
 */
package vn.dortalor.mapswipe.screens.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.FavoritesAdapter;
import unnamed.MoreFavouriteItemClickListener;
import unnamed.FavouriteLoadListener;
import unnamed.GoogleAnalyticsTracker;
import unnamed.RealmManager;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;

public class LoadMoreFavouritectivity extends AppCompatActivity {

    private ListView favouriteList;
    private FavoritesAdapter favouriteAdapter;
    /**
     * Each instance keeps its own list, the one bindViews hands to its adapter in onCreate.
     */
    public ArrayList<FavoriteRealm> favourites = new ArrayList<>();
    private Toolbar toolbar;
    public String sourceId;

    /**
     * Created with the activity during construction; it is attached to the list in
     * setupToolbarAndList.
     */
    AdapterView.OnItemClickListener itemClickListener = new MoreFavouriteItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favourite_more);
        Window window = this.getWindow();
        // The translucent-status flag is cleared so the colour set below can show; setting the
        // colour itself needs Lollipop.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary_statusBar));

        bindViews();
        setupToolbarAndList();
    }

    private void setupToolbarAndList() {
        // Read from the launching intent's "7" extra; it is null when the intent carries no such
        // extra.
        sourceId = this.getIntent().getStringExtra("7");

        //action Bar
        setSupportActionBar(toolbar);
        // Relies on setSupportActionBar having just installed the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(R.string.label_favourites);

        //set adapter and select item listener
        favouriteList.setAdapter(favouriteAdapter);
        favouriteList.setOnItemClickListener(itemClickListener);
    }

    private void bindViews() {
        favouriteList = (ListView) findViewById(R.id.favourite_more_list);
        // Replaces the empty initial list with the one RealmManager returns; this is the object
        // the adapter receives.
        favourites = RealmManager.getInstance(this).getFavoriteList();
        favouriteAdapter = new FavoritesAdapter(favourites, this, null, false);
        toolbar = (Toolbar) findViewById(R.id.toolbar_favourite_more);
        favouriteAdapter.setListener(new FavouriteLoadListener(this));
    }

    public void refreshFavourites() {
        // Clears and refills the list in place rather than reassigning it, so the adapter keeps
        // reading the same list object. An empty result leaves an empty list.
        favourites.clear();
        favourites.addAll(RealmManager.getInstance(this).getFavoriteList());
        favouriteAdapter.notifyDataSetChanged();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "More Favourite Screen", "More Favourite Screen", "Click Back Button FavouriteMore");
            this.finish();
        }

        // The back arrow finishes the activity and still passes the item to super; other items go
        // straight to super.
        return super.onOptionsItemSelected(item);
    }
}
