/*
 * Drives the camera flash as a torch through the legacy Camera API. Turning on opens the camera if
 * needed, gives it a SurfaceTexture as preview target, sets torch flash mode and starts the
 * preview. Turning off stops the preview, sets the flash off and releases the camera. The camera,
 * saved flash mode and on-state are static, and each mutating method is synchronized on the single
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.widget.Toast;

import vn.dortalor.mapswipe.R;

public class TorchController extends QuickSetting {
    private static TorchController instance = null;
    private static Camera camera;
    private Camera.Parameters parameters;
    private static boolean torchOn;
    /**
     * Flash mode read when the camera was opened; releaseCamera writes it back before releasing.
     */
    private static String flashMode;


    private TorchController() {
    }

    public static TorchController getInstance() {
        if (instance == null) {
            synchronized (TorchController.class) {
                if (instance == null) {
                    instance = new TorchController();
                }
            }
        }
        return instance;
    }

    public synchronized void initCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            try {
                camera = Camera.open();
                // Gives startPreview in turnOnTorch a target to render into.
                camera.setPreviewTexture(new SurfaceTexture(0));
            } catch (Exception e) {
                releaseCamera();
                Toast.makeText(context.getApplicationContext(), "null", Toast.LENGTH_LONG).show();
            }

            if (camera != null) {
                parameters = camera.getParameters();
                flashMode = parameters.getFlashMode();
            }

            // Defaults to off when the parameters report no mode, so releaseCamera has a mode to
            // restore.
            if (flashMode == null) {
                flashMode = Camera.Parameters.FLASH_MODE_OFF;
            }
        } else {
            Toast.makeText(context, "null", Toast.LENGTH_LONG).show();
        }
    }

    public synchronized void releaseCamera() {
        if (camera != null) {
            // Null when the first camera opened failed before its parameters were read.
            if (parameters != null) {
                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
            }
            camera.release();
            camera = null;
            // Clearing the flag on every release keeps isTorchOn in step with whether a camera is
            // held.
            torchOn = false;
        }
    }

    public synchronized void toggleTorch(Context context) {
        try {
            if (torchOn) {
                turnOffTorch();
            } else if (!torchOn) {
                turnOnTorch(context);
            }
        } catch (RuntimeException re) {
            Toast.makeText(context, "null", Toast.LENGTH_SHORT).show();
        }
    }

    public synchronized void turnOnTorch(Context context) {
        // Opens the camera lazily; if opening fails, camera stays null and the flag stays false.
        if (camera == null) initCamera(context);
        if (camera != null) {
            torchOn = true;
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            camera.startPreview();
        }
    }

    public synchronized void turnOffTorch() {
        if (camera != null) {
            torchOn = false;
            camera.stopPreview();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
        // The camera is released after every switch-off, so each switch-on reopens it.
        releaseCamera();
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    public Bitmap getIcon(Context context) {
        if (isTorchOn()) {
            return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_flashlight_on));
        }

        return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_flashlight));
    }

    public String getTitle(Context context) {
        return context.getResources().getString(R.string.Tools_string_flash);
    }
}
