/*
 * Steps the system screen-off timeout through a fixed ladder of seven values in milliseconds: 15
 * s, 30 s, 1, 2, 5, 10 and 30 minutes. getTimeoutLevel rounds the stored timeout up to its step.
 * cycleTimeout writes the next step and sends the matching label to an optional listener, and
 * getIcon draws the current step. Read and write failures are only logged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;

import vn.dortalor.mapswipe.R;

public class ScreenTimeoutToggle extends QuickSetting {
    private static volatile ScreenTimeoutToggle instance = null;
    /**
     * Single listener slot on the shared instance; setListener replaces it, and setting null stops
     * the label updates.
     */
    private SettingsTimeoutListener listener = null;

    private ScreenTimeoutToggle() {
    }

    public static ScreenTimeoutToggle getInstance() {
        if (instance == null) {
            synchronized (ScreenTimeoutToggle.class) {
                if (instance == null)
                    instance = new ScreenTimeoutToggle();
            }
        }
        return instance;
    }

    /**
     * When the setting is missing or the read fails, returns 0, which getTimeoutLevel turns into
     * -1.
     */
    private int getScreenOffTimeout(Context context) {
        int timeout = 0;
        try {
            timeout = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return timeout;
    }

    private void setScreenOffTimeout(int timeout, Context context) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Rounds up to the nearest step. A stored 45000 falls in (30000, 60000] and yields 60000, and
     * exactly 15000 yields 15000. Values of 0 or less, or above 1800000 (for example 3600000),
     * yield -1.
     */
    public int getTimeoutLevel(Context context) {
        int timeout = getScreenOffTimeout(context);
        if (timeout > 0 && timeout <= 15000) {
            return 15000;
        }
        if (15000 < timeout && timeout <= 30000) {
            return 30000;
        }
        if (30000 < timeout && timeout <= 60000) {
            return 60000;
        }
        if (60000 < timeout && timeout <= 120000) {
            return 120000;
        }
        if (120000 < timeout && timeout <= 300000) {
            return 300000;
        }
        if (300000 < timeout && timeout <= 600000) {
            return 600000;
        }
        if (600000 < timeout && timeout <= 1800000) {
            return 1800000;
        }
        return -1;
    }

    /**
     * Because the level is rounded first, a stored 45000 counts as the 1-minute step and advances
     * to 120000. After 30 minutes the ladder wraps back to 15 seconds.
     */
    public void cycleTimeout(Context context) {
        int level = getTimeoutLevel(context);
        // A level of -1 matches no case, so cycling never changes an out-of-range timeout and the
        // listener is not called.
        switch (level) {
            case 15000:
                setScreenOffTimeout(30000, context);
                if (listener != null)
                    listener.setTextLockTime(context.getResources().getString(R.string.Tools_string_30_second));
                break;
            case 30000:
                setScreenOffTimeout(60000, context);
                if (listener != null)
                    listener.setTextLockTime(context.getResources().getString(R.string.Tools_string_1_miniute));
                break;
            case 60000:
                setScreenOffTimeout(120000, context);
                if (listener != null)
                    listener.setTextLockTime(context.getResources().getString(R.string.Tools_string_2_minutes));
                break;
            case 120000:
                setScreenOffTimeout(300000, context);
                if (listener != null)
                    listener.setTextLockTime(context.getResources().getString(R.string.Tools_string_5_minutes));
                break;
            case 300000:
                setScreenOffTimeout(600000, context);
                if (listener != null)
                    listener.setTextLockTime(context.getResources().getString(R.string.Tools_string_10_minutes));
                break;
            case 600000:
                setScreenOffTimeout(1800000, context);
                if (listener != null)
                    listener.setTextLockTime(context.getResources().getString(R.string.Tools_string_30_minutes));
                break;
            case 1800000:
                setScreenOffTimeout(15000, context);
                if (listener != null)
                    listener.setTextLockTime(context.getResources().getString(R.string._15_second));
                break;
        }

    }

    public Bitmap getIcon(Context context) {
        switch (getTimeoutLevel(context)) {
            case 15000:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_15_second));
            case 30000:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_30_second));
            case 60000:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_1_minute));
            case 120000:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_2_minutes));
            case 300000:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_5_minutes));
            case 600000:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_10_minutes));
            case 1800000:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_30_minutes));
        }
        // Reached for level -1, so an out-of-range timeout is shown as 15 seconds even though
        // cycling leaves it alone.
        return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_15_second));
    }

    public void setListener(SettingsTimeoutListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the label of the value cycleTimeout just wrote. It is called even when that write
     * failed, because setScreenOffTimeout swallows the error.
     */
    public interface SettingsTimeoutListener {
        void setTextLockTime(String time);
    }
}
