package iandroid.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists that stay null while empty, such as listener lists.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Adds item, creating the list when it is null. With an order the list is kept sorted by it,
     * else the item goes last. Returns the list to keep.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List add(List list, Object item, Comparator order) {
        if (list == null) {
            list = new ArrayList();
        }
        int index = order == null ? list.size() : Collections.binarySearch(list, item, order);
        list.add(index < 0 ? -index - 1 : index, item);
        return list;
    }

    /**
     * Removes item (found by the order when given), and returns null once the list is empty.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List remove(List list, Object item, Comparator order) {
        if (list != null) {
            int index = order == null ? list.indexOf(item) : Collections.binarySearch(list, item, order);
            if (index >= 0) {
                list.remove(index);
            }
            if (list.isEmpty()) {
                list = null;
            }
        }
        return list;
    }
}
