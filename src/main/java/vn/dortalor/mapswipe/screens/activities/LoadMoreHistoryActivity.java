/*
 * Shows the stored search history in a list under a toolbar with an up button. Views, data and
 * adapter are rebuilt on every onResume: loadViews reads the list through RealmManager and builds
 * the adapter, then setupScreen attaches the toolbar, adapter and click listener. The list view,
 * list and adapter are static fields, so the helper listeners handed this activity can reach them.
 * reloadHistory refills the same list object in place and asks the adapter to redraw.
 */
package vn.dortalor.mapswipe.screens.activities;

import android.graphics.Color;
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

import unnamed.GoogleAnalyticsTracker;
import unnamed.HistoryAdapter;
import unnamed.MoreHistoryItemClickListener;
import unnamed.HistoryLoadListener;
import unnamed.RealmManager;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;

public class LoadMoreHistoryActivity extends AppCompatActivity {
    public static ListView historyListView;
    /**
     * Replaced in loadViews by the list RealmManager returns; after that, reloadHistory only
     * clears and refills that object, so the field keeps pointing at the list passed to the
     * adapter constructor.
     */
    public static ArrayList<HistoryRealm> histories = new ArrayList<>();
    public static HistoryAdapter historyAdapter;
    private Toolbar toolbar;
    public String requestSource;
    /**
     * Built in a field initializer, so it runs during construction, before onCreate and before any
     * view exists.
     */
    AdapterView.OnItemClickListener itemClickListener = new MoreHistoryItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_more);

        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary_statusBar));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order matters: setupScreen uses toolbar, historyListView and historyAdapter, which are
        // only assigned in loadViews, so swapping these calls would fail on null fields on the
        // first resume.
        loadViews();
        setupScreen();
    }

    private void setupScreen() {
        setSupportActionBar(toolbar);
        // Read from the launching intent under the key "6"; null when the extra was not supplied.
        requestSource = this.getIntent().getStringExtra("6");
        // getSupportActionBar only returns the toolbar after setSupportActionBar above has run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(R.string.label_history);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(itemClickListener);
    }

    private void loadViews() {
        historyListView = (ListView) findViewById(R.id.history_more_list);
        histories = RealmManager.getInstance(this).getHistoryList();
        historyAdapter = new HistoryAdapter(histories, this, null, false);

        toolbar = (Toolbar) findViewById(R.id.toolbar_history_more);
        historyAdapter.setListener(new HistoryLoadListener(this));
    }

    public void reloadHistory() {
        // Clearing and adding instead of assigning a new list keeps histories as the same object
        // given to the adapter, so notifyDataSetChanged redraws with the fresh rows.
        histories.clear();
        histories.addAll(RealmManager.getInstance(this).getHistoryList());
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "More History Screen", "More History Screen", "Click Back Button History More");
            finish();
        }
        // The superclass still handles the item after finish, and its result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }
}
