/*
 * Search dialog that suggests places as the user types, through the Places API, and opens the map
 * screen for the chosen suggestion. Touches that no child view handles close it: touch-down hides
 * the layout and keyboard, touch-up dismisses and calls the dismiss callback. The voice button
 * hides the layout, closes the angle layout and starts voice input after a short delay. The API
 * client connects in onStart and disconnects in onStop, so lookups only work while the dialog is
 * shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;

import io.realm.internal.SyncObjectServerFacade;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.PlaceAutocomplete;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

public class SwipeSearchDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
   private GoogleApiClient apiClient;
   private AutoCompleteTextView searchInput;
   private PlaceAutocomplete selectedPlace;
   private ImageView voiceButton;
   private  DismissCallback dismissCallback=null;
   /**
    * Used for every place-details lookup; it only logs the details and does not affect navigation.
    */
   private ResultCallback<PlaceBuffer> placeCallback=new PlaceResultCallback(this);
   private  PlaceAutocompleteAdapter placeAdapter;
   private LinearLayout searchLayout;

    public SwipeSearchDialog(@NonNull Context context) {
        super(context, R.style.search_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_swipe);
        GoogleAnalyticsTracker.getInstance( getContext()).sendEvent( getContext(), "Swipe Screen",  "Search Swipe Screen",  "Show Dialog Search Swipe");
        // Views must be bound first, because the autocomplete and text-watcher setup both use
        // searchInput.
        bindViews();
        setupAutocomplete();
        setupTextWatcher();
    }

    private void setupAutocomplete() {
        apiClient  = new GoogleApiClient.Builder(getContext())
                .addApi(Places.GEO_DATA_API)
                .build();
        // The suggestion adapter is built with the application context and queries through
        // apiClient.
        placeAdapter = new PlaceAutocompleteAdapter(SyncObjectServerFacade.getApplicationContext(), R.layout.list_view_search_suggest_item, apiClient, null, null);
        searchInput.setAdapter(placeAdapter);
        searchInput.setOnItemClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the disconnect in onStop; suggestions made before connect or after disconnect
        // get no data.
        apiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        apiClient.disconnect();
        // Hides the keyboard after the dialog stops, so it does not stay on screen over other
        // windows.
        hideKeyboard();
    }

    public  void hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void setupTextWatcher() {
        // Shows a search action key on the soft keyboard instead of the default enter key.
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.addTextChangedListener(new SwipeSearchTextWatcher(this));
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int kx=(int) event.getX();
        int ky=(int) event.getY();
        // A dialog only gets touches that no child view consumed, so these cases react to taps
        // outside the input widgets.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                GoogleAnalyticsTracker.getInstance( getContext()).sendEvent( getContext(), "Swipe Screen",  "Search Swipe Screen",  "Touch Down Dialog Search Swipe Back");
                Log.d("CustomSearchDialogSwipe", "onTouchEvent: Down");
                searchLayout.setVisibility(View.INVISIBLE);
                hideKeyboard();
                break;
            case  MotionEvent.ACTION_UP:
                Log.d("CustomSearchDialogSwipe", "onTouchEvent: Up");
                searchLayout.setVisibility(View.INVISIBLE);
                // Dismisses before calling the callback, so the callback sees the dialog already
                // closing.
                dismiss();
                if(dismissCallback!=null){
                dismissCallback.onDismiss();                }
                break;
            default:
                break;
        }
        // Passes the event on to the base dialog, which may close it on its own when touched
        // outside.
        return super.onTouchEvent(event);
    }
    private void bindViews() {
        voiceButton=findViewById(R.id.btnCall);
        searchInput=findViewById(R.id.edt_Search1);
        searchLayout = findViewById(R.id.layout_custom_search_dialog_swipe);

        // Sizes the layout to the screen minus fixed pixel margins: a 1080x1920 screen gives
        // 1060x1770.
        ViewGroup.LayoutParams params = searchLayout.getLayoutParams();
        params.width= ScreenUtils.getScreenWidth(getContext())-20;
        params.height= ScreenUtils.getScreenHeight(getContext())-150;
        searchLayout.setLayoutParams(params);
        voiceButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("CustomSearchDialogSwipe", "onItemClick: pos = "+position);
        GoogleAnalyticsTracker.getInstance( getContext()).sendEvent( getContext(), "Swipe Screen",  "Search Swipe Screen",  "Click Item Search Place Suggest Swipe");
        // The position is the one in the dropdown, so it indexes the adapter's current
        // predictions.
        selectedPlace =placeAdapter.getPrediction(position);
        final String placeId = String.valueOf(selectedPlace.placeId);
        Log.i("CustomSearchDialogSwipe", "Autocomplete item selected: " + selectedPlace.description);
        // Asynchronous; the map intent below is started without waiting for these details.
        Places.GeoDataApi
                .getPlaceById(apiClient, placeId)
                .setResultCallback(placeCallback);
        Toast.makeText(SyncObjectServerFacade.getApplicationContext(), "Clicked: " + selectedPlace.description,
                Toast.LENGTH_SHORT).show();
        Log.i("CustomSearchDialogSwipe", "Called getPlaceById to get Place details for " + selectedPlace.placeId);
        // The map screen receives only the suggestion's description text; new-task is needed to
        // start it from the dialog's context.
        Intent intent =new Intent(getContext(), MapsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("text_search_swipe",selectedPlace.description);
        getContext().startActivity(intent);
        // Dismisses, closes the angle layout, then hides the keyboard, in that order, once the map
        // has been started.
        dismiss();
        SwipeLayout.getAngleLayout().close();
        hideKeyboard();
    }

    @Override
    public void onClick(View v) {
            // Only the voice button is handled; other views' clicks do nothing.
            switch (v.getId()) {
                case R.id.btnCall:
                    GoogleAnalyticsTracker.getInstance( getContext()).sendEvent( getContext(), "Swipe Screen",  "Search Swipe Screen",  "Click Voice in Swipe ");
                    hideKeyboard();
                    // Shrinks the layout to zero size so it disappears before voice input opens.
                    ViewGroup.LayoutParams params = searchLayout.getLayoutParams();
                    params.width = 0;
                    params.height = 0;
                    searchLayout.setLayoutParams(params);
                    SwipeLayout.getAngleLayout().close();
                    Handler handler = new Handler();
                    // Starts voice input 200 ms later, after the layout has shrunk and the angle
                    // layout has closed.
                    handler.postDelayed(new VoiceLaunchTask( this), 200);
                    break;


            }
    }

    public void setDismissCallback( DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
    public interface DismissCallback{
        void onDismiss();
    }

    @Override
    public void onBackPressed() {
        // The base call may already cancel the dialog; the later dismiss and callback still run.
        super.onBackPressed();
        GoogleAnalyticsTracker.getInstance( getContext()).sendEvent( getContext(), "Swipe Screen",  "Search Swipe Screen",  "Back Down Dialog Search Swipe Back");
        hideKeyboard();
        searchLayout.setVisibility(View.INVISIBLE);
        dismiss();
        if(dismissCallback!=null){
            dismissCallback.onDismiss();                }
        Toast.makeText(getContext(),"Done",Toast.LENGTH_SHORT).show();
    }
}
