/*
 * Has no screen of its own: onCreate opens the system speech recognizer at once, and
 * onActivityResult takes the first recognized phrase, starts MapsActivity with it under the
 * text_search_swipe extra, and finishes. Every path ends in finish, so the activity never stays
 * open.
 */
package vn.dortalor.mapswipe.screens.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import java.util.ArrayList;

import vn.dortalor.mapswipe.map.MapsActivity;

/**
 * Voice search from the swipe search dialog: asks the speech recognizer for a place and opens the
 * map searching the spoken text, as the dialog does with typed text.
 */
public class VoiceActivity extends Activity {

    /**
     * Request code checked in onActivityResult, so results meant for other requests are ignored.
     */
    private static final int REQUEST_VOICE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // Without an app that handles speech recognition the start throws, and the catch
            // closes the activity at once.
            startActivityForResult(intent, REQUEST_VOICE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VOICE && resultCode == RESULT_OK && data != null) {
            // The first entry is the recognizer's best guess, and the only one used.
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                Intent intent = new Intent(this, MapsActivity.class);
                // The activity finishes right after this, so the map screen is started with
                // FLAG_ACTIVITY_NEW_TASK instead of depending on this activity's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("text_search_swipe", results.get(0));
                startActivity(intent);
            }
        }
        // Reached on cancel, error, a different request code or an empty result too.
        finish();
    }
}
