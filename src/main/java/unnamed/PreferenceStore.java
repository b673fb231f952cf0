/*
 * Process-wide access to one private settings store, read as integers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private volatile static PreferenceStore instace;
    Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    private PreferenceStore(Context context) {
        this.context = context;
        this.prefs = this.context.getSharedPreferences("vn.dortalor.mapswipe.setting", Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();
    }

    /**
     * Double-checked locking on a volatile field creates one instance. The context from the first
     * call is kept, and later contexts are ignored.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instace == null) {
            synchronized (PreferenceStore.class) {
                if (instace == null) instace = new PreferenceStore(context);
            }
        }

        return instace;
    }

    public int getInt(String key) {
        // Returns 0 for a missing key, so a stored 0 and an absent key look the same.
        return prefs.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
