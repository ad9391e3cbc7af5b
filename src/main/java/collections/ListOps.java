/*
 * Copying list and set builders that leave their inputs unchanged. plus appends one element to a
 * copy, toSet keeps the first-seen order and drops duplicates, and toList keeps every element in
 * order.
 */
package collections;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ListOps {
    public static List plus(List list, Object element) {
        ArrayList result = new ArrayList(list);
        result.add(element);
        return result;
    }

    public static LinkedHashSet toSet(Iterable elements) {
        LinkedHashSet result = new LinkedHashSet();
        elements.forEach(result::add);
        return result;
    }

    public static ArrayList toList(Iterable elements) {
        ArrayList result = new ArrayList();
        elements.forEach(result::add);
        return result;
    }
}
