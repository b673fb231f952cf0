/*
 * Runs NearByRepository against the local stub server: one nearby-places search and two directions
 * requests. Each result is recorded by a callback into a list that LocalServer.await polls. The
 * assertions then read the parsed response objects and check result order, coordinates, photos,
 * route legs and steps as the stub returns them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import vn.dortalor.mapswipe.model.DirectionModel;
import vn.dortalor.mapswipe.model.NearByModel;
import vn.dortalor.mapswipe.webservices.google.pojos.Result;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.DirectionsPojos;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.Leg;

@RunWith(RobolectricTestRunner.class)
public class NearByRepositoryTest {
    Context context;
    /**
     * Holds the names passed to onSuccess, or "failure" from onFailure. A non-empty list means the
     * request has finished either way.
     */
    final List<String> loaded = new ArrayList<>();
    final List<DirectionsPojos> directions = new ArrayList<>();

    final NearByRepository.NearByCallback nearByCallback = new NearByRepository.NearByCallback() {
        @Override
        public void onSuccess(String name) {
            loaded.add(name);
        }

        @Override
        public void onFailure() {
            loaded.add("failure");
        }
    };

    @Before
    public void setUp() throws Exception {
        // Each test runs in a fresh Robolectric application, so the server setting is written
        // again before every test even though the server itself is started only once.
        context = RuntimeEnvironment.getApplication();
        LocalServer.use(context);
    }

    @Test
    public void loadsThePlacesOfATypeWithinTheRadiusNearestFirst() throws Exception {
        NearByModel model = new NearByModel();
        model.setLocation("21.0245,105.8575");
        model.setRadius("2000");
        model.setTypes("restaurant");
        model.setName("restaurant");
        // The request carries the key the app's prefs hold, not the test constant.
        model.setKey(MapSwipePrefs.getKeyNearby(context));
        NearByRepository.getInstance(context).loadNearBy(nearByCallback, model);
        // Either callback ends the wait, so a failed request fails at the first assertion with
        // "failure" rather than timing out.
        LocalServer.await(() -> !loaded.isEmpty());

        assertEquals("restaurant", loaded.get(0));
        // The repository singleton keeps the parsed response, so the results are read from the
        // same instance that served the callback.
        List<Result> results = NearByRepository.getInstance(context).getNearBy().getResults();
        assertEquals(2, results.size());
        assertEquals("Pho Thin", results.get(0).getName());
        assertEquals("Cafe Giang", results.get(1).getName());
        // The latitude is compared as a double within 1e-9, because it comes back parsed from
        // text.
        assertEquals(21.016, results.get(0).getGeometry().getLocation().getLat().doubleValue(), 1e-9);
        assertNotNull(results.get(0).getPhotos().get(0).getPhotoReference());
    }

    @Test
    public void loadsDirectionsBetweenTwoPlacesAndNotFoundForAnUnknownOne() throws Exception {
        NearByRepository repository = NearByRepository.getInstance(context);
        // directions::add serves as the callback, so every answer, including a not-found one,
        // lands in the list in arrival order.
        repository.loadDirections(directions::add, new DirectionModel("Hanoi Opera House", "21.0160,105.8590", "walking", "false", true));
        LocalServer.await(() -> directions.size() == 1);

        assertEquals("OK", directions.get(0).getStatus());
        Leg leg = directions.get(0).getRoutes().get(0).getLegs().get(0);
        assertEquals(21.0245, leg.getStartLocation().getLat().doubleValue(), 1e-9);
        assertEquals("1.1 km", leg.getDistance().getText());
        assertEquals("13 mins", leg.getDuration().getText());
        assertEquals(2, leg.getSteps().size());
        assertEquals("WALKING", leg.getSteps().get(0).getTravelMode());
        assertEquals("Head <b>south</b>", leg.getSteps().get(0).getHtmlInstructions());
        assertEquals("Head <b>east</b>", leg.getSteps().get(1).getHtmlInstructions());
        assertTrue(leg.getSteps().get(1).getPolyline().getPoints().length() > 0);

        // The second request reuses the same list, so the wait is for size 2 and its answer sits
        // at index 1.
        repository.loadDirections(directions::add, new DirectionModel("Hanoi Opera House", "Atlantis", "driving", "false", true));
        LocalServer.await(() -> directions.size() == 2);
        // An unknown destination still reaches the callback as a normal answer, with status
        // NOT_FOUND and no routes.
        assertEquals("NOT_FOUND", directions.get(1).getStatus());
        assertTrue(directions.get(1).getRoutes().isEmpty());
    }
}
