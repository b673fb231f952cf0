/*
 * Spinner listener for the speed setting: positions 0 to 4 log an analytics event and store 40,
 * 50, 60, 70 or 80 as an integer in preferences, then a toast shows the speed read back from
 * preferences.
 */
package unnamed;

import com.jaredrummler.materialspinner.MaterialSpinner;

import vn.dortalor.mapswipe.screens.activities.SettingActivity;

public  class  SettingSpeedListener implements MaterialSpinner.OnItemSelectedListener<String>
{
    final SettingActivity activity;

    public SettingSpeedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MaterialSpinner spinner, int position, long id, String item)
    {
        // Each position adds 10 to the stored value: position 2 saves 60 and logs the label 60km.
        if(position == 0){

            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Speed",
                            "40km");

            MapSwipePrefs.setSpeed(activity, 40);
        }
        else if(position ==1){

            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Speed",
                            "50km");

            MapSwipePrefs.setSpeed(activity, 50);
        }
        else if (position == 2){

            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Speed",
                            "60km");

            MapSwipePrefs.setSpeed(activity, 60);
        }
        else if(position ==3){

            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Speed",
                            "70km");

            MapSwipePrefs.setSpeed(activity, 70);
        }
        else if(position ==4){

            GoogleAnalyticsTracker.getInstance(activity)
                    .sendEventWithLabel(activity, "Setting Screen",
                            "Setting Screen",
                            "Change Type Speed",
                            "80km");

            MapSwipePrefs.setSpeed(activity, 80);
        }

        // Runs for every selection, so a position outside 0 to 4 saves nothing and the toast shows
        // the speed that was already stored.
        ToastHelper.showToast(activity,MapSwipePrefs.getSpeed( activity )+"");
    }
}
