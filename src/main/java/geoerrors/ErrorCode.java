/*
 * Location error codes; locationServicesDisabled is the only value.
 */
package geoerrors;

public enum ErrorCode {
    locationServicesDisabled
}
