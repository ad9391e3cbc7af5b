// Stand-in for the Flutter engine's platform views controller, which this library's host program supplies.
package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.View;

public class l_2 {
    // i0: ids of the live platform views; c0: the views by id
    public final SparseArray i0 = new SparseArray();
    public final SparseArray<View> c0 = new SparseArray<>();
}
