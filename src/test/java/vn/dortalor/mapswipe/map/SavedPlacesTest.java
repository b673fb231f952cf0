/*
 * Tests saving the routed destination as a favourite and as a private place, through the dialogs
 * the map's buttons open, found by their fragment tags. Each test routes to the cafe first, then
 * checks the realm after each save or OK, and checks the button's icon by the resource its
 * drawable was made from.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.RealmManager;
import vn.dortalor.mapswipe.R;

/** The shown place saved as a favourite and as a private place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class SavedPlacesTest {

    static int icon(MapsActivity activity, int id) {
        // Returns the resource id the ImageView's drawable was created from, as the shadow records
        // it.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteIsSavedOnceAndMarked() throws Exception {
        MapsActivity activity = DirectionsTest.routeToCafe();
        RealmManager realm = RealmManager.getInstance(activity);

        activity.findViewById(R.id.fav_button).performClick();
        MapScreen.idle();
        EditText address = (EditText) activity.getSupportFragmentManager().findFragmentByTag("favourite").getView().findViewById(R.id.addressInput);
        // The favourite dialog opens with the destination's name as its address.
        assertEquals("Cafe Giang", address.getText().toString());
        address.setText("");
        activity.getSupportFragmentManager().findFragmentByTag("favourite").getView().findViewById(R.id.saveButton).performClick();
        // An empty address saves nothing.
        assertNull(realm.getFavoriteByName("Cafe Giang"));

        address.setText("Cafe Giang");
        activity.getSupportFragmentManager().findFragmentByTag("favourite").getView().findViewById(R.id.saveButton).performClick();
        MapScreen.idle();
        // No description was entered, so the favourite gets the favorite_default_name string, and
        // the button then shows the fav_on icon.
        assertEquals(activity.getString(R.string.favorite_default_name), realm.getFavoriteByName("Cafe Giang").getDescription());
        assertEquals(R.mipmap.fav_on, icon(activity, R.id.fav_button));

        activity.findViewById(R.id.fav_button).performClick();
        MapScreen.idle();
        activity.getSupportFragmentManager().findFragmentByTag("favourite").getView().findViewById(R.id.saveButton).performClick();
        // Saving the same place again shows the address_exists toast and leaves a single
        // favourite.
        assertEquals(activity.getString(R.string.address_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, realm.getFavoriteList().size());
    }

    @Test
    public void privatePlaceNeedsANameOrAddress() throws Exception {
        MapsActivity activity = DirectionsTest.routeToCafe();
        activity.findViewById(R.id.private_button).performClick();
        MapScreen.idle();
        android.view.View dialog = activity.getSupportFragmentManager().findFragmentByTag("private").getView();
        ((EditText) dialog.findViewById(R.id.addressInput)).setText("");
        // With the address cleared and no name entered, OK saves nothing.
        dialog.findViewById(R.id.okButton).performClick();
        assertEquals(0, RealmManager.getInstance(activity).getPrivateList().size());

        ((EditText) dialog.findViewById(R.id.nameInput)).setText("Office");
        dialog.findViewById(R.id.okButton).performClick();
        MapScreen.idle();
        // Once a name is entered, OK stores the place, found under the destination's name, and the
        // button then shows the unlock icon.
        assertNotNull(RealmManager.getInstance(activity).getPrivateByName("Cafe Giang"));
        assertEquals(R.mipmap.unlock, icon(activity, R.id.private_button));
    }
}
