/*
 * Holds one public, mutable list of listeners that callers edit directly.
 */
package app.camera;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public final List listeners = new ArrayList();
}
