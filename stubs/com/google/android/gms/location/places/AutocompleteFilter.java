// Stand-in for the Places autocomplete filter (callers pass none).
package com.google.android.gms.location.places;

public class AutocompleteFilter {
}
