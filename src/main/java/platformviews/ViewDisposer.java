/*
 * Removes a view from its parent; a null or non-ViewGroup parent makes this throw.
 */
package platformviews;

import android.view.View;
import android.view.ViewGroup;

public final class ViewDisposer {
    public static void dispose(View view) {
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
