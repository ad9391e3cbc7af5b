/*
 * Logging helpers that cut tags to 23 characters and check the platform's per-tag level before
 * they write anything.
 */
package camerautil;

import android.util.Log;

public final class CameraLog {
    public static String truncateTag(String tag) {
        // For example, a 30-character tag keeps only its first 23 characters, while tags of 23
        // characters or fewer pass through unchanged.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        String cut = truncateTag(tag);
        if (isLoggable(Log.DEBUG, cut)) {
            Log.d(cut, message);
        }
    }

    public static void error(String tag, String message, Throwable error) {
        String cut = truncateTag(tag);
        if (isLoggable(Log.ERROR, cut)) {
            Log.e(cut, message, error);
        }
    }
}
