/*
 * Checks that starting the map screen writes the swipe-apps index to the data file. The file must
 * be absent before start, and the test polls until it appears. The saved text must then contain
 * the notes swipe package entry and leave out the other package name.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DataFileStorage;
import unnamed.LocalServer;

/** Starting the map fetches the other swipe apps from the index service into the floating menu's data file. */
@RunWith(RobolectricTestRunner.class)
public class SwipeAppsIndexTest {

    @Test
    public void startingTheMapSavesTheDevelopersAppsForTheMenu() throws Exception {
        // Without this check, a file left from an earlier run would satisfy the wait at once.
        assertFalse(DataFileStorage.dataFileExists());
        MapScreen.start();
        LocalServer.await(DataFileStorage::dataFileExists);
        String saved = DataFileStorage.loadData();
        assertTrue(saved, saved.contains("\"pkn\":\"vn.dortalor.notesswipe\""));
        assertFalse(saved, saved.contains("com.other.swipe"));
    }
}
