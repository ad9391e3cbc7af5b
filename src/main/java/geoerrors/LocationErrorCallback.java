/*
 * Called with the error code when a location operation fails.
 */
package geoerrors;

public interface LocationErrorCallback {
    void onError(ErrorCode code);
}
