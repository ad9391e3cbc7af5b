/*
 * Asks the system LocationManager whether device location is switched on.
 */
package geolocation;

import android.content.Context;
import android.location.LocationManager;

public final class LocationSettingsCheck {
    public static boolean isEnabled(Context context) {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
    }
}
