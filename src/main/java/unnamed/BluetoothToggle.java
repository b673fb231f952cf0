/*
 * Wraps the default Bluetooth adapter for a quick-settings tile. The single instance fetches the
 * adapter once when it is built. toggleBluetooth flips it between fully on and fully off, and
 * getIcon mirrors its state. On a device without Bluetooth there is no adapter, and each method
 * checks isAvailable before touching it.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;

import vn.dortalor.mapswipe.R;

public class BluetoothToggle extends QuickSetting {
    private static volatile BluetoothToggle instance = null;
    /**
     * Null when the device has no Bluetooth adapter.
     */
    BluetoothAdapter adapter = null;

    private BluetoothToggle() {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public static BluetoothToggle getInstance() {
        if (instance == null) {
            synchronized (BluetoothToggle.class) {
                if (instance == null)
                    instance = new BluetoothToggle();
            }
        }
        return instance;
    }

    public void toggleBluetooth() {
        if (isAvailable()) {
            // The turning-on and turning-off states match neither branch, so a toggle during a
            // transition does nothing.
            if (adapter.getState() == BluetoothAdapter.STATE_OFF)
                adapter.enable();
            else if (adapter.getState() == BluetoothAdapter.STATE_ON)
                adapter.disable();
        }
    }

    public boolean isAvailable() {
        return (adapter != null);
    }

    public Bitmap getIcon(Context context) {
        if (isAvailable()) {
            int state = adapter.getState();
            if (state == BluetoothAdapter.STATE_OFF) {
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_bluetooth));
            } else if (state == BluetoothAdapter.STATE_ON) {
                return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_bluetooth_on));
            }
        }
        // Reached when there is no adapter or the adapter is mid-transition; both cases show the
        // off icon.
        return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_bluetooth));
    }
}
