/*
 * Lets the user save the address shown by the map screen as a named private place. onCreateView
 * inflates the layout and prefills the address from MapsActivity. The OK button checks the inputs
 * and looks for an existing entry for the address. It then stores a PrivateRealm through the
 * shared RealmManager and notifies the optional listener before dismissing. Cancel only logs an
 * analytics event and dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;

public class PrivateDialog extends DialogFragment implements View.OnClickListener {
    private View rootView;
    private TextView okButton;
    private TextView cancelButton;
    private EditText nameInput;
    private EditText addressInput;
    MapsActivity mapsActivity;
    PrivateRealm privateRealm;
    private ArrayList<PrivateRealm> privateList = new ArrayList<>();
    OnPrivateAddedListener listener;
    /**
     * Taken from the activity in initViews; this value, not the text in addressInput, is what gets
     * checked and stored.
     */
    String address ="";
    public interface OnPrivateAddedListener {
        void onPrivateAdded( PrivateRealm privateRealm);
    }
    public void setListener(OnPrivateAddedListener listener) {
        this.listener = listener;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_private, container, false);
        // Any other host activity makes this cast throw ClassCastException.
        mapsActivity = (MapsActivity) getActivity();
        initViews();
        RealmManager.getInstance(getContext());
        GoogleAnalyticsTracker.getInstance(getContext()).sendEvent(getContext(), "Map Screen", "Direction Screen" ,"Show Private Dialog");
        return rootView;
    }

    private void initViews() {
        cancelButton = (TextView) rootView.findViewById(R.id.cancelButton);
        okButton = (TextView) rootView.findViewById(R.id.okButton);
        nameInput = (EditText) rootView.findViewById(R.id.nameInput);
        addressInput = (EditText) rootView.findViewById(R.id.addressInput);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        address = mapsActivity.getCurrentAddress();
        addressInput.setText(address);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.okButton) {
            GoogleAnalyticsTracker.getInstance(getContext()).sendEvent(getContext(), "Map Screen", "Direction Screen" ,"Click Private Button OK");
            // The save stops only when both fields are empty, with a short toast, and the dialog
            // stays open. For example, an empty name with the prefilled address goes on to save.
            if (addressInput.getText().toString().isEmpty() && nameInput.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Vui lòng thử lại sau", Toast.LENGTH_SHORT).show();
                return;
            }
            String addressName = "";
            // An empty name is replaced by the private_defaultwork string, so an unnamed entry
            // gets that default.
            if (!nameInput.getText().toString().isEmpty())
                addressName += nameInput.getText().toString();
            else
                addressName += getString(R.string.private_defaultwork);

            // An existing entry for the address shows the address_exists toast and disables OK,
            // leaving Cancel to close the dialog.
            if (RealmManager.getInstance(getContext()).getPrivateByName(address) != null) {
                Toast.makeText(getContext(), R.string.address_exists, Toast.LENGTH_SHORT).show();
                okButton.setEnabled(false);
                return;
            }
            privateRealm = new PrivateRealm(address, addressName,true);
            RealmManager.getInstance(getContext()).savePrivate(privateRealm);
            // The listener is called only after the save and only if one was registered.
            if (listener != null) listener.onPrivateAdded(privateRealm);
            dismiss();
        } else if (v.getId() == R.id.cancelButton) {
            GoogleAnalyticsTracker.getInstance(getContext()).sendEvent(getContext(), "Map Screen", "Direction Screen" ,"Click Private Cancel");
            dismiss();
        }
    }
}
