/*
 * Location-specific name for the shared parcel helpers.
 */
package location;

import binder.ParcelHelper;

public final class LocationParcels extends ParcelHelper {
}
