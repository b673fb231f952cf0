/*
 * Follows a voice search across two activities. VoiceActivity is opened with the VOICE extra, must
 * start a speech-recognition request for a result, and is then fed two recognised phrases. The
 * intent it starts next is used unchanged to build MapsActivity. The location is set on that
 * activity, and the looper runs until a route polyline exists. The checks compare the search
 * input, the top view's result and the destination text with the expected place name.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.screens.activities.VoiceActivity;

/** The spoken text fills the map's search and its place is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class VoiceSearchTest {

    @Test
    public void spokenTextIsSearchedOnTheMapAndItsPlaceShown() throws Exception {
        MapScreen.app();
        // as the swipe search dialog's voice button opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VoiceActivity.class).putExtra("VOICE", 1);
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class, open).setup().get();
        // The request must be started for a result, because the spoken text comes back only
        // through the result delivered below.
        ShadowActivity.IntentForResult ask = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.intent.getAction());
        // Recognition results arrive as an ordered string list under EXTRA_RESULTS. Two candidates
        // are given, and the expected name matches the first one when case is ignored.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("pho thin", "photo tin")));
        shadowOf(voice).receiveResult(ask.intent, Activity.RESULT_OK, heard);

        // The map intent is taken from what VoiceActivity started, so the map receives exactly the
        // extras VoiceActivity put on it.
        Intent map = shadowOf(voice).getNextStartedActivity();
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, map).setup().get();
        MapScreen.fix(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG, 0);
        MapScreen.runUntil(() -> MapsActivity.getRoutePolyline(activity) != null);
        // the search took the first suggestion for the spoken words, and the map shows its place
        CustomViewGroup search = MapsActivity.getTopView(activity);
        // The input holds the suggestion's capitalised name rather than the lower-case spoken
        // words, so the picked suggestion replaced the text.
        assertEquals("Pho Thin", CustomViewGroup.getSearchInput(search).getText().toString());
        assertEquals("Pho Thin", search.getDataResult());
        assertNotNull(MapsActivity.getRoutePolyline(activity));
        assertEquals("Pho Thin", ((TextView) activity.findViewById(R.id.destination)).getText().toString());
    }
}
