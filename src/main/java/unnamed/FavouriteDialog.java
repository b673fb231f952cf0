/*
 * Lets the user save the address shown by the map screen as a named favourite. onCreateView
 * inflates the layout, prefills the address field from MapsActivity and prepares the store. The
 * save button validates the fields, looks for an existing entry for the address, stores a new
 * FavoriteRealm and notifies the optional listener before dismissing. The host activity must be a
 * MapsActivity, since it is cast without a check.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;

public class FavouriteDialog extends DialogFragment implements View.OnClickListener {
    View rootView;
    private TextView saveButton;
    private TextView cancelButton;
    EditText nameInput;
    EditText addressInput;
    RealmManager favouriteManager;
    MapsActivity mapsActivity;
    private OnFavouriteAddedListener listener;
    /**
     * Taken from the activity in initViews; this value, not the edited text of addressInput, is
     * what gets looked up and stored.
     */
    String address ="";
    FavoriteRealm favorite;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_save_favourite, container, false);
        // Throws ClassCastException if the dialog is hosted by any other activity; initViews below
        // needs it for the address.
        mapsActivity = (MapsActivity) getActivity();
        initViews();
        // Saving goes through this separate RealmManager instance, while the existence check uses
        // the shared getInstance one; the return value of the getInstance call on the next line is
        // discarded.
        favouriteManager = new RealmManager();
        RealmManager.getInstance(getContext());
        GoogleAnalyticsTracker.getInstance(getContext()).sendEvent(getContext(), "Map Screen", "Direction Screen" ,"Show Favourite Dialog");
        return rootView;
    }



    private void initViews() {
        cancelButton =  rootView.findViewById(R.id.cancelButton);
        saveButton = rootView.findViewById(R.id.saveButton);
        nameInput = rootView.findViewById(R.id.nameInput);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        addressInput =  rootView.findViewById(R.id.addressInput);
        address = mapsActivity.getCurrentAddress();
        addressInput.setText(address);
    }


    @Override
    public void onClick(View v) {
        if ( v.getId() == R.id.saveButton ) {
            GoogleAnalyticsTracker.getInstance(getContext()).sendEvent(getContext(), "Map Screen", "Direction Screen" ,"Click Favourite Button OK");
            // An empty address field stops the save silently and leaves the dialog open, but the
            // analytics event above has already been sent.
            if (addressInput.getText().toString().isEmpty()) return;
            String addressName = "";
            // A blank name falls back to the favorite_default_name string; for example, an empty
            // name field stores that default string as the name.
            if (!nameInput.getText().toString().isEmpty() && !nameInput.getText().toString().isEmpty())
                addressName = nameInput.getText().toString();
            else
                addressName = getString(R.string.favorite_default_name);
            // If an entry already exists for this address, a toast is shown and the save button is
            // disabled, so the dialog can then only be cancelled.
            if (RealmManager.getInstance(getContext()).getFavoriteByName(address) != null) {
                Toast.makeText(getContext(), R.string.address_exists, Toast.LENGTH_SHORT).show();
                saveButton.setEnabled(false);
                return;
            }
            favorite = new FavoriteRealm(address, addressName,true);
            favouriteManager.saveFavorite(favorite);
            Log.e("FavouriteDialog", "onClickDialong: "+favouriteManager.getFavoriteList() );
            // The listener is optional; with none set the favourite is still saved and the dialog
            // still closes.
            if (listener != null) listener.onFavouriteAdded(favorite);
            dismiss();
            // Runs after dismiss and works on the focused view of the host activity, not on a view
            // inside the dialog.
            hideKeyboard();
        } else if (v.getId() == R.id.cancelButton) {
            GoogleAnalyticsTracker.getInstance(getContext()).sendEvent(getContext(), "Map Screen", "Direction Screen" ,"Click Favourite Button Cancel");
            dismiss();
        }
    }

    public void setListener(OnFavouriteAddedListener listener) {
        this.listener = listener;
    }


    public interface OnFavouriteAddedListener {
        void onFavouriteAdded(FavoriteRealm favorite);
    }

    /**
     * Hides the soft keyboard using the window token of whatever view has focus in the host
     * activity. It does nothing when no view has focus or the input service is unavailable.
     */
    public void hideKeyboard() {
        InputMethodManager imm;
        View view = this.getActivity().getCurrentFocus();
        if (view != null) {
            imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
