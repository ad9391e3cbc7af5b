/*
 * Receives result codes with their data, plus a compressed-profile notice.
 */
package listeners;

public interface ResultListener {
    void onResultReceived(int code, Object data);

    void onProfileCompressed();
}
