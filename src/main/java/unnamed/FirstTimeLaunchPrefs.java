/*
 * Stores one first-launch flag in a private SharedPreferences file; the constructor opens the file
 * and a single editor that every later write reuses.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstTimeLaunchPrefs {
    private int mode = Context.MODE_PRIVATE;
    private Context context;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public FirstTimeLaunchPrefs(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("androidhive-welcome", mode);
        editor = prefs.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Returns true until setFirstTimeLaunch has stored a value, because the key is absent
        // before then.
        return prefs.getBoolean("IsFirstTimeLaunch", true);
    }
}
