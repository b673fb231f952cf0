/*
 * Cycles and displays the phone's ringer mode through AudioManager. The single instance is built
 * from the context passed on the first getInstance call, and later contexts play no part in
 * construction. toggleRingerMode moves between modes, while getIcon and getTitle map the current
 * mode to an image and a label.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;

import vn.dortalor.mapswipe.R;

public class RingerModeToggle extends QuickSetting {
    private static volatile RingerModeToggle instance = null;
    private AudioManager audioManager;
    /**
     * System-stream volume, read once when the instance is built.
     */
    int savedVolume;

    private RingerModeToggle(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    public static RingerModeToggle getInstance(Context context) {
        if (instance == null) {
            synchronized (RingerModeToggle.class) {
                if (instance == null)
                    instance = new RingerModeToggle(context);
            }
        }
        return instance;
    }

    /**
     * Normal goes to vibrate, vibrate goes to normal, and silent goes back to normal. Below API
     * 23, normal stays normal.
     */
    public void toggleRingerMode() {
        // The mode is read from the system on each call, so changes made outside this class are
        // respected.
        switch (getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                // No branch here ever sets silent, so silent is reached only from outside this
                // class; one toggle from it returns to normal.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                }
                break;
        }
    }

    public int getRingerMode() {
        return audioManager.getRingerMode();
    }

    public Bitmap getIcon(Context context) {
        switch (getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_volume_notification));
            case AudioManager.RINGER_MODE_SILENT:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_volume_mute));
            case AudioManager.RINGER_MODE_VIBRATE:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_volume_vibrate));
            // An unknown mode shows the vibrate image, while getTitle returns an empty string for
            // the same case.
            default:
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_volume_vibrate));
        }
    }

    public String getTitle(Context context) {
        switch (getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                return context.getResources().getString(R.string.Tools_string_default);
            case AudioManager.RINGER_MODE_SILENT:
                return context.getResources().getString(R.string.Tools_string_mute);
            case AudioManager.RINGER_MODE_VIBRATE:
                return context.getResources().getString(R.string.Tools_string_vibration);
            default:
                return "";
        }
    }
}
