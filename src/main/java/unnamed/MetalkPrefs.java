/*
 * Keeps usage bookkeeping in the private "MetalkFireBase" preferences file: the first-use time,
 * named one-way flags, free-form strings and two wait-time counters. Each setter writes with
 * apply(), so the new value is readable at once while the disk write happens later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class MetalkPrefs {
    public static long getFirstTimeUse(Context context) {
        // Returns -1 until setFirstTimeUse has run, which callers can treat as never used.
        return context.getSharedPreferences("MetalkFireBase", Context.MODE_PRIVATE).getLong("first_time_use_app", -1);
    }

    /**
     * Stores the current epoch milliseconds and overwrites any earlier value, so callers must
     * check getFirstTimeUse first to keep the real first use.
     */
    public static void setFirstTimeUse(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MetalkFireBase", Context.MODE_PRIVATE).edit();
        editor.putLong("first_time_use_app", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * An unknown flag reads as false.
     */
    public static boolean getFlag(Context context, String flag) {
        return context.getSharedPreferences("MetalkFireBase", Context.MODE_PRIVATE).getBoolean(flag, false);
    }

    /**
     * Only ever stores true; nothing here clears a flag.
     */
    public static void setFlag(Context context, String flag) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MetalkFireBase", Context.MODE_PRIVATE).edit();
        editor.putBoolean(flag, true);
        editor.apply();
    }

    public static String getString(Context context, String name) {
        // Missing names read as an empty string.
        return context.getSharedPreferences("MetalkFireBase", Context.MODE_PRIVATE).getString(name, "");
    }

    public static void putString(Context context, String name, String Value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MetalkFireBase", Context.MODE_PRIVATE).edit();
        editor.putString(name, Value);
        editor.apply();
    }

    public static long getTimeWaitTotal(Context context) {
        // Both wait counters default to 0 and store exactly what the caller passes; no summing or
        // max tracking happens here.
        return context.getSharedPreferences("MetalkFireBase", Context.MODE_PRIVATE).getLong("time_wait_total", 0);
    }

    public static void setTimeWaitTotal(Context context, long timewaittotal) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MetalkFireBase", Context.MODE_PRIVATE).edit();
        editor.putLong("time_wait_total", timewaittotal);
        editor.apply();
    }

    public static long getTimeWaitMax(Context context) {
        return context.getSharedPreferences("MetalkFireBase", Context.MODE_PRIVATE).getLong("time_wait_max", 0);
    }

    public static void setTimeWaitMax(Context context, long timewaitmax) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MetalkFireBase", Context.MODE_PRIVATE).edit();
        editor.putLong("time_wait_max", timewaitmax);
        editor.apply();
    }
}
