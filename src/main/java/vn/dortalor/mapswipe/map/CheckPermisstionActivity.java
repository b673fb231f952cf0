/*
 * Shows a window with no title bar and, when the launching intent's "permisstion" extra equals
 * "camera", asks PermissionHelper to request camera permission from this activity. A result in
 * onActivityResult finishes the activity at once, while a permission result posts a
 * FinishActivityRunnable that runs 100 ms later.
 */
package vn.dortalor.mapswipe.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import unnamed.FinishActivityRunnable;
import unnamed.PermissionHelper;
import unnamed.ScreenUtils;

public class CheckPermisstionActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after super.attachBaseContext so that classes in secondary dex files can be loaded
        // before onCreate needs them.
        MultiDex.install(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setup(this);
        // Must be requested before any content view is set, which this activity never does.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Apps targeting API 26 and above must use TYPE_APPLICATION_OVERLAY for such windows. Both
        // older branches set the same TYPE_SYSTEM_ERROR type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        } else {
            this.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        }

        // Null when the launching intent has no such extra.
        String intent = getIntent().getStringExtra("permisstion");

        // A null, empty or other value makes no request, and nothing here finishes the activity in
        // that case.
        if(intent != null && !intent.equals("")){
            if(intent.equals("camera")){
                PermissionHelper.getInstance().requestCameraPermission(this);
            }
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionHelper.getInstance();
        if(requestCode == 113){
            finish();
        }
        finish();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance();
        if(requestCode == 113){
            ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        }
        // The Handler binds to the main looper, so the runnable runs on the UI thread after the
        // 100 ms delay.
        new Handler().postDelayed(new FinishActivityRunnable(this),100);

    }


}
