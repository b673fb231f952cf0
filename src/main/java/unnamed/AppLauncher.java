package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Opens an installed app at its launch screen, in a new task.
 */
public class AppLauncher {

    public static void launch(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
