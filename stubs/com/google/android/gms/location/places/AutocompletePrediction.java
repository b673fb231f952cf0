// Stand-in for a Places autocomplete prediction: a place id and its full text.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The callers ask for the text without styling (a null style). */
    public CharSequence getFullText(CharacterStyle matchStyle) {
        // Unlike Play services, the match style is ignored here.
        return fullText;
    }
}
