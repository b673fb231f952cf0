/*
 * Lists the private entries stored through RealmManager. onCreate loads the list first, then
 * builds the adapter over it and wires the list view and back button; each onResume gives the
 * adapter a new refresh listener. The static getAdapter and getItems return a given instance's
 * private adapter and list to outside classes such as the listeners built with this activity.
 */
package vn.dortalor.mapswipe.screens.activities;

import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.GoogleAnalyticsTracker;
import unnamed.PrivateAdapter;
import unnamed.PrivateItemClickListener;
import unnamed.PrivateListRefreshListener;
import unnamed.RealmManager;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;

public class PrivateActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backButton;
    private ListView listView;
    private PrivateRealm realm = new PrivateRealm();
    /**
     * Runs during construction, before onCreate, like the other field initializers.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private ArrayList<PrivateRealm> privateItems = new ArrayList<>();
    private PrivateAdapter adapter;
    public double lastClickTime = 0;

    /**
     * Static accessor taking the activity explicitly, since the field itself is private.
     */
    public static PrivateAdapter getAdapter(PrivateActivity instance) {
        return instance.adapter;
    }

    public static ArrayList<PrivateRealm> getItems(PrivateActivity instance) {
        return instance.privateItems;
    }

    /**
     * Handed this activity in a field initializer, before any view exists.
     */
    AdapterView.OnItemClickListener itemClickListener = new PrivateItemClickListener(this);

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        }

        // loadItems must run before initViews, because the adapter is constructed with
        // privateItems; reversed, the adapter would get the empty initial list instead of the
        // stored entries.
        loadItems();

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is assigned in onCreate, which always runs before onResume, so it is not null
        // here; a fresh listener is created on every resume.
        adapter.setListener(new PrivateListRefreshListener(this));
    }

    private void loadItems() {
        // Replaces the empty initial list with the one RealmManager returns, which getItems then
        // exposes.
        privateItems = RealmManager.getInstance(this).getPrivateList();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.img_back_private);
        listView = (ListView) findViewById(R.id.private_list);
        adapter = new PrivateAdapter(privateItems, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener.
        if (view.getId() == R.id.img_back_private) {
            GoogleAnalyticsTracker.getInstance(this).sendEvent(this, "Private Screen", "Private Screen", "Click Back Button Private");
            this.finish();
        }

    }
}
