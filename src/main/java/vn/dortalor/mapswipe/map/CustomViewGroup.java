/*
 * A search panel: create() inflates it from search_tab_layout and keeps a parent container, show()
 * adds it to that container and wires its views, and attach() wires the views without adding the
 * panel. initViews binds the search box to a place autocomplete adapter built on the
 * GoogleApiClient given to show or attach, and fills two list views with favourites and history
 * from RealmManager. Helper classes receive the panel and reach its private fields through the
 * static getters. One of show or attach must run before any method that touches the views, and the
 * context must be an Activity because it is cast to one.
 */
package vn.dortalor.mapswipe.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import unnamed.ApplyPredictionRunnable;
import unnamed.FavouriteItemClickListener;
import unnamed.FavoritesAdapter;
import unnamed.GoogleAnalyticsTracker;
import unnamed.HistoryAdapter;
import unnamed.HistoryItemClickListener;
import unnamed.KeyEventHandler;
import unnamed.PlaceAutocompleteAdapter;
import unnamed.PlaceDetailsCallback;
import unnamed.RealmManager;
import unnamed.SearchTask;
import unnamed.SearchTextWatcher;
import unnamed.SetSearchTextRunnable;
import unnamed.SetTextRunnable;
import unnamed.ShowKeyboardRunnable;
import unnamed.SuggestItemClickListener;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.ILocationModel;
import vn.dortalor.mapswipe.model.PlaceAutocomplete;
import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;
import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;
import vn.dortalor.mapswipe.screens.activities.LoadMoreFavouritectivity;
import vn.dortalor.mapswipe.screens.activities.LoadMoreHistoryActivity;

public class CustomViewGroup extends RelativeLayout implements View.OnClickListener,KeyEventHandler {

    /**
     * Set by show and attach, then sent as an extra to the see-more activities and passed to the
     * back listener.
     */
    private String queryText;
    private String dataResult;
    private PlaceAutocompleteAdapter placeAdapter;
    private GoogleApiClient apiClient;
    public ArrayList<String> text;
    private LinearLayout favouriteMoreButton, historyMoreButton;
    private CardView historyCard, favouriteCard;

    public ProgressBar progressBar;
    private AutoCompleteTextView searchInput;
    private ImageView backButton, clearButton;
    private boolean shouldAttach;

    /**
     * The container this panel's create() call was given, which show() and hidePanel() add to and
     * remove from.
     */
    private ViewGroup parentContainer;
    /**
     * Set through setOnCustomViewGroupListener and never called here; helpers read it through
     * getCustomListener.
     */
    private CustomViewGroupListener customListener;
    private CardView cardContainer;
    private ListView historyListView,favouriteListView;
    /**
     * Each static getter takes the panel as an argument, so helper classes can read its private
     * state.
     */
    public static ImageView getClearButton(CustomViewGroup pop){ return pop.clearButton;}
    public static AutoCompleteTextView getSearchInput(CustomViewGroup pop){ return pop.searchInput;}
    public static Context getAppContext(CustomViewGroup pop){ return pop.context;}

    /**
     * The rlEndContainer view, which plays the opening animation when initViews runs.
     */
    private RelativeLayout animatedLayout;

    /**
     * Replaced by each initViews call. refreshHistory refills it in place and then notifies the
     * adapter built from it.
     */
    private ArrayList<HistoryRealm> historyList;
    private FavoritesAdapter favouriteAdapter;
    private HistoryAdapter historyAdapter;
    private RelativeLayout emptyHistoryLayout;

    public static PlaceAutocompleteAdapter getPlaceAdapter(CustomViewGroup pop){ return pop.placeAdapter;}
    public static ArrayList getSearchHistory(CustomViewGroup pop){ return pop.historyList;}
    public static String getQuery(CustomViewGroup pop){ return pop.queryText;}

    int page = 1;
    private ArrayList<HistoryRealm> historyBuffer = new ArrayList<HistoryRealm>();
    /**
     * Starts empty, then initViews replaces it with the list RealmManager returns.
     */
    private ArrayList<FavoriteRealm> favouriteList = new ArrayList<FavoriteRealm>();

    public static CustomViewGroupListener getCustomListener(CustomViewGroup pop){ return pop.customListener;}
    public ArrayList<String> getText() {
        return text;
    }
    public void setText(ArrayList<String> text) {
        this.text = text;
    }
    public LatLng location = null;
    public double lastFavouriteClickTime = 0.0;
    public double lastHistoryClickTime;
    /**
     * Built during field initialization, after the superclass constructor but before the
     * constructor body assigns context.
     */
    AdapterView.OnItemClickListener historyClickListener = new HistoryItemClickListener(this);
    AdapterView.OnItemClickListener favouriteClickListener = new FavouriteItemClickListener(this);
    private ResultCallback<PlaceBuffer> placeResultCallback = new PlaceDetailsCallback(this);

    public static ArrayList getFavouriteList(CustomViewGroup pop){ return pop.favouriteList;}
    /**
     * Cast to Activity in initViews and hideKeyboard. onClick only starts activities when this is
     * a MapsActivity.
     */
    private Context context;

    private OnBackSuggestClickListener backSuggestListener;
    /**
     * Loaded in initViews. Only showAnimation is started here.
     */
    Animation showAnimation, hideAnimation;

    public CustomViewGroup(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * LayoutInflater calls this two-argument constructor when create() inflates the layout.
     */
    public CustomViewGroup(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
    }

    public CustomViewGroup(Context context, AttributeSet attr, int def) {
        super(context, attr, def);
        this.context = context;
    }

    public String getDataResult() {
        return dataResult;
    }
    public void setDataResult(String dataResult) {
        this.dataResult = dataResult;
    }



    /**
     * Looks up child views by id, so it only works once inflation has filled the layout. It runs
     * on every show that adds the panel and on every attach.
     */
    private void initViews() {

        Window window = ((Activity)context).getWindow();
        // Clearing translucent status and drawing system bar backgrounds are both needed for
        // setStatusBarColor to take effect on API 21 and later.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(ContextCompat.getColor(context,R.color.white));
        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        animatedLayout = (RelativeLayout) findViewById(R.id.rlEndContainer);
        cardContainer = (CardView) findViewById(R.id.cardContainer);
        clearButton = (ImageView)findViewById(R.id.clearButton);
        emptyHistoryLayout = (RelativeLayout)findViewById(R.id.emptyHistory);
        historyMoreButton = (LinearLayout)findViewById(R.id.history_see_more_btn);
        historyCard = (CardView)findViewById(R.id.historyLayout);
        favouriteCard = (CardView)findViewById(R.id.favLayout);
        favouriteMoreButton = (LinearLayout)findViewById(R.id.favorite_see_more_btn);
        historyListView = (ListView)findViewById(R.id.history_list_view);
        favouriteListView = (ListView)findViewById(R.id.fav_list_view);
        searchInput = (AutoCompleteTextView)findViewById(R.id.searchEdittext);
        // Cleared before SearchTextWatcher is added, so the watcher does not see this reset.
        searchInput.setText("");
        searchInput.setOnItemClickListener(suggestClickListener);
        backButton = (ImageView)findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.open_anim);
        hideAnimation = AnimationUtils.loadAnimation(context,R.anim.close_anim);

        // Both lists are read from RealmManager again each time the views are set up.
        favouriteList = RealmManager.getInstance(getAppContext(this)).getFavoriteList();
        historyList = RealmManager.getInstance(getAppContext(this)).getHistoryList();
        historyAdapter = new HistoryAdapter(historyList, getAppContext(this), this,true);
        favouriteAdapter = new FavoritesAdapter(favouriteList,getAppContext(this),this,true);
        favouriteListView.setAdapter(favouriteAdapter);
        historyListView.setAdapter(historyAdapter);
        // Uses the apiClient field, so show or attach must assign it before initViews runs.
        placeAdapter = new PlaceAutocompleteAdapter(context, R.layout.list_view_search_suggest_item, apiClient, null, null);
        searchInput.setAdapter(getPlaceAdapter(this));
        favouriteMoreButton.setOnClickListener(this);
        historyMoreButton.setOnClickListener(this);
        historyListView.setOnItemClickListener(historyClickListener);
        favouriteListView.setOnItemClickListener(favouriteClickListener);
        // The keyboard runnable runs 300 ms later on the main looper, while the opening animation
        // starts at once.
        new Handler().postDelayed(new ShowKeyboardRunnable(this), 300);
        animatedLayout.startAnimation(showAnimation);
    }

    /**
     * hidePanel undoes this by hiding the progress bar and showing the clear button again.
     */
    public void showLoading(){
        getClearButton(this).setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * SearchTask starts at once on the shared thread pool, running alongside other AsyncTasks,
     * while the text is set 1000 ms later. Null text does nothing.
     */
    public void setTextAutoCompleteSwipe(String text){
        if(text!=null){
            new Handler().postDelayed(new SetSearchTextRunnable(this,text), 1000);
            new SearchTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    /**
     * The text is set at 500 ms and the prediction is applied at 2000 ms, leaving 1500 ms between
     * the two. Null text schedules neither.
     */
    public void setTextAutoComplete(String text) {
        if (text != null) {
            new Handler().postDelayed(new SetTextRunnable(this, text), 500);
            new Handler().postDelayed(new ApplyPredictionRunnable(this), 2000);
        }
    }

    /**
     * Returns null until initViews has created the adapter.
     */
    public ArrayList<PlaceAutocomplete> getArrayList(){

        if(placeAdapter!=null){
            return placeAdapter.getPredictions();
        }else{
            return null;
        }

    }

    public void setTextFromVoiceMap(ArrayList<String> textList){
    }

    /**
     * Reloads history from RealmManager. For example, an empty result hides the history card and
     * shows the emptyHistory layout instead. Nothing happens before initViews has set historyList.
     */
    public void refreshHistory(){
        if(historyList!=null) {
            historyList.clear();
            historyList.addAll(RealmManager.getInstance(getAppContext(this)).getHistoryList());
            historyAdapter.notifyDataSetChanged();
            if(historyList.size()==0){
                historyCard.setVisibility(View.GONE);
                emptyHistoryLayout.setVisibility(View.VISIBLE);
            }else{
                historyCard.setVisibility(View.VISIBLE);
                emptyHistoryLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows both cards and hides the empty-history layout without checking whether the lists
     * contain anything.
     */
    public void showHistoryCard(){
        historyCard.setVisibility(View.VISIBLE);
        emptyHistoryLayout.setVisibility(View.GONE);
        favouriteCard.setVisibility(View.VISIBLE);
    }

    /**
     * Favourites have no empty placeholder, so with zero entries the card is simply hidden.
     */
    public void refreshFavourites(){
        if(favouriteList!=null) {
            favouriteList.clear();
            favouriteList.addAll(RealmManager.getInstance(getAppContext(this)).getFavoriteList());
            favouriteAdapter.notifyDataSetChanged();
            if(favouriteList.size()==0){
                favouriteCard.setVisibility(View.GONE);
            }else{
                favouriteAdapter.notifyDataSetChanged();
                favouriteCard.setVisibility(View.VISIBLE);}
        }
    }

    /**
     * Uses the window token of the focused view. If nothing has focus the keyboard is left alone,
     * and HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
     */
    public void hideKeyboard(){
        View view = ((Activity)context).getCurrentFocus();
        if(view!=null){
            InputMethodManager imm = (InputMethodManager)context.getSystemService(context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Inflated with a null root, so the view is not attached yet and its root layout params are
     * not applied. The parent is kept both in the panel's field and as the view's tag.
     */
    public static CustomViewGroup create(Context context, ViewGroup parent) {
        // The layout's root must be a CustomViewGroup or this cast throws ClassCastException.
        CustomViewGroup popup = (CustomViewGroup) LayoutInflater.from(context).inflate(R.layout.search_tab_layout, null);
        popup.parentContainer = parent;
        popup.setTag(parent);
        return popup;
    }

    /**
     * The panel is added and wired only when it has no parent and create() supplied a container. A
     * call while the panel is attached only updates the query and client fields. After hidePanel,
     * the next show adds the panel again and reruns initViews.
     */
    public void show(String queryText, GoogleApiClient apiClient) {
        this.queryText = queryText;
        this.apiClient = apiClient;
        if (getParent() == null && parentContainer != null) {
            parentContainer.addView(this);
            initViews();
        }
    }
    /**
     * For a panel that is already in the hierarchy. It runs initViews on every call, with no
     * parent check.
     */
    public void attach(String queryText, GoogleApiClient apiClient) {
        this.queryText = queryText;
        this.apiClient = apiClient;
        initViews();
    }

    public void reset() {
    }

    /**
     * Does nothing when the panel is not attached or was made without create(). Otherwise it
     * removes the panel and resets the loading state that showLoading set.
     */
    public void hidePanel() {
        if (getParent() != null && parentContainer != null) {
            parentContainer.removeView(this);
            progressBar.setVisibility(GONE);
            clearButton.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Dispatches on view id. The see-more buttons log an event and then open activities with
     * request codes 100 and 200, carrying queryText under the keys "7" and "6". If the context is
     * not a MapsActivity, the event is still logged but no activity starts.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.favorite_see_more_btn){

            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen",
                    "Input Text Search Screen",
                    "CLick ViewMore Favourite Button");
            Intent moreFavouriteIntent = new Intent(context, LoadMoreFavouritectivity.class);
            moreFavouriteIntent.putExtra("7",queryText);
            if(context instanceof MapsActivity)
                ((MapsActivity)context).startActivityForResult(moreFavouriteIntent,100);

        }else if (view.getId() == R.id.history_see_more_btn){

            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen",
                    "Input Text Search Screen",
                    "Click ViewMore History Button");
            Intent moreHistoryIntent = new Intent(context, LoadMoreHistoryActivity.class);
            moreHistoryIntent.putExtra("6",queryText);
            if(context instanceof MapsActivity)
                ((MapsActivity)context).startActivityForResult(moreHistoryIntent,200);

        }else if(view.getId()==R.id.backButton){
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen",
                    "Input Text Search Screen",
                    "Click Back Search Button CustomView");
            // setOnClickButtonBackSuggest must be called before the back button is clicked,
            // because the listener is used here without a null check.
            backSuggestListener.onBackSuggestClick(queryText);
        }
        else if(view.getId()==R.id.clearButton){
            // SearchTextWatcher is attached at this point, so it sees this cleared text.
            searchInput.setText("");
        }

    }
    public static interface OnBackSuggestClickListener {
        public void onBackSuggestClick(String queryText);
    }


    public void setOnCustomViewGroupListener(CustomViewGroupListener listener) {
        this.customListener = listener;
    }

    public  static interface CustomViewGroupListener {
        public void onLocationSelected(ILocationModel s,String queryText);
    }

    /**
     * The back key is consumed after hiding the panel. Any other key returns false so the caller
     * handles it.
     */
    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen",
                    "Input Text Search Screen",
                    "Click Back Device CustomView");
            hidePanel();
            return true;
        }
        return false;
    }

    public void setOnClickButtonBackSuggest(OnBackSuggestClickListener listener) {
        this.backSuggestListener = listener;
    }
    String lastQuery = null;
    /**
     * Field initializers run before any constructor body, so this listener already exists when
     * initViews registers it on the search box.
     */
    private AdapterView.OnItemClickListener suggestClickListener = new SuggestItemClickListener(this);

}
