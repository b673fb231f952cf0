/*
 * Reads the country ISO code of the inserted SIM through the telephony system service.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CountryUtils {
    public static String getSimCountry(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
    }
}
