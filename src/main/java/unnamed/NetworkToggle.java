/*
 * Reads and switches mobile data and Wi-Fi for quick-settings tiles. setMobileDataEnabled uses
 * reflection to reach a private mService object inside ConnectivityManager and calls its
 * setMobileDataEnabled method. If any checked reflection step fails, it retries through a method
 * of that name looked up on the manager itself, and a second failure is only logged.
 * isMobileDataEnabled reads the state by reflection the same way and answers false on any error.
 * Wi-Fi goes through the public WifiManager calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import vn.dortalor.mapswipe.R;

public class NetworkToggle extends QuickSetting {
    public static NetworkToggle instance = null;

    public static NetworkToggle getInstance() {
        if (instance == null) {
            synchronized (BluetoothToggle.class) {
                if (instance == null)
                    instance = new NetworkToggle();
            }
        }
        return instance;
    }

    /**
     * Steps: get the manager, read its private mService field, look up
     * setMobileDataEnabled(boolean) declared on that object's class, and invoke it. setAccessible
     * is needed on both the field and the method because neither is public. Each of the five
     * caught reflection exceptions logs and hands over to the fallback with the same arguments.
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        try {
            ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Class conmanClass = Class.forName(conman.getClass().getName());
            Field connectivityManagerField = conmanClass.getDeclaredField("mService");
            connectivityManagerField.setAccessible(true);
            Object connectivityManager = connectivityManagerField.get(conman);
            Class connectivityManagerClass = Class.forName(connectivityManager.getClass().getName());
            Method setMobileDataEnabledMethod = connectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
            setMobileDataEnabledMethod.setAccessible(true);
            setMobileDataEnabledMethod.invoke(connectivityManager, enabled);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            setMobileDataEnabledFallback(context, enabled);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            setMobileDataEnabledFallback(context, enabled);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            setMobileDataEnabledFallback(context, enabled);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            setMobileDataEnabledFallback(context, enabled);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            setMobileDataEnabledFallback(context, enabled);
        }
    }

    /**
     * Uses getMethod, which finds only public methods (inherited ones included), unlike the
     * getDeclaredMethod lookup above. Errors are printed and swallowed, so the caller gets no
     * signal that the switch failed.
     */
    public static void setMobileDataEnabledFallback(Context context, boolean enabled) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Class cmClass = cm.getClass();
        Class[] argClasses = new Class[1];
        argClasses[0] = boolean.class;
        Method setMobileDataEnabledMethod;
        try {
            setMobileDataEnabledMethod = cmClass.getMethod("setMobileDataEnabled", argClasses);
            setMobileDataEnabledMethod.invoke(cm, enabled);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static boolean isMobileDataEnabled(Context context) {
        // Starting at false means any reflective failure, caught by the broad catch below, reports
        // mobile data as off.
        boolean mobileDataEnabled = false; // Assume disabled
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean) method.invoke(cm);
        } catch (Exception e) {
            // Some problem accessible private API
            e.printStackTrace();
        }
        return mobileDataEnabled;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.isWifiEnabled();
    }

    public static void setWifiEnabled(Context context, boolean enabled) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(enabled);
    }

    /**
     * Static, unlike getWifiIcon. Each call repeats the reflective read, so the icon shows the off
     * image whenever that read fails.
     */
    public static Bitmap getMobileDataIcon(Context context) {
        if (isMobileDataEnabled(context)) {
            return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_network));
        } else
            return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_network_off));
    }

    public Bitmap getWifiIcon(Context context) {
        if (isWifiEnabled(context))
            return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_wifi_connected));
        else
            return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_wifi_disabled));
    }
}
