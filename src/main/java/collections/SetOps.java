/*
 * Returns a new insertion-ordered set made of the given set plus the new elements, with duplicates
 * dropped.
 */
package collections;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOps {
    public static LinkedHashSet plus(Set set, Iterable elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        elements.forEach(result::add);
        return result;
    }
}
