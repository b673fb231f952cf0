/*
 * Spinner listener for the search radius: each of the six positions logs an analytics event
 * labelled with a readable distance and stores the matching radius in preferences as a string of
 * metres. Positions outside 0 to 5 change nothing.
 */
package unnamed;

import com.jaredrummler.materialspinner.MaterialSpinner;

import vn.dortalor.mapswipe.screens.activities.SettingActivity;

public  class SettingRadiusListener implements MaterialSpinner.OnItemSelectedListener<String>
{

    final SettingActivity activity;

    public SettingRadiusListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MaterialSpinner spinner, int position, long id, String item)
    {
        // The branch order has to match the spinner's item order; position 0 logs the label 100m
        // and stores "100".
        if(position == 0){

            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Find Radius",
                            "100m");

            MapSwipePrefs.setRadius(activity, "100");
        }
        else if(position == 1){

            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Find Radius",
                            "200m");

            MapSwipePrefs.setRadius(activity, "200");
        }
        else if(position == 2){

            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Find Radius",
                            "500m");

            MapSwipePrefs.setRadius(activity, "500");
        }
        else if(position ==3){

            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Find Radius",
                            "1km");

            // The label switches to kilometres while the stored value stays in metres: position 3
            // logs 1km and saves "1000".
            MapSwipePrefs.setRadius(activity, "1000");
        }
        else if(position ==4){

            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Find Radius",
                            "3km");

            MapSwipePrefs.setRadius(activity,"3000");
        }
        else if (position ==5){
            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Find Radius",
                            "5km");

            // The largest choice, position 5, logs 5km and saves "5000".
            MapSwipePrefs.setRadius(activity,"5000");
        }
    }
}
