/*
 * Shows a short toast and keeps the latest one in a static field, which is also returned.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    private static Toast toast;

    public static Toast showToast(Context context, String message) {
        if (toast == null) {
            toast = new Toast(context);
        }
        // A new short toast replaces the field on every call, so only the most recent one is
        // referenced.
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
