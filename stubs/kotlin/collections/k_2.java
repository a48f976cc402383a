// Stands for the Kotlin standard library's collection functions (kotlin.collections.CollectionsKt)
// under the shortened class name the shipped app's Java code calls them by.
package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    /** firstOrNull: the first element, or null for an empty list. */
    public static Object A(List<?> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull: the element at index, or null when the index is outside the list. */
    public static Object E(int index, List<?> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** toMutableList: a new ArrayList holding the collection's elements in order. */
    public static <T> ArrayList<T> u0(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    /** listOfNotNull: a list holding the element, or an empty list when it is null. */
    public static <T> List<T> O(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    /** contains: whether the element is in the collection. */
    public static <T> boolean q(T element, Iterable<? extends T> collection) {
        return CollectionsKt.contains(collection, element);
    }

    /** indexOf: the position of the element in the list, or -1 when it is not there. */
    public static <T> int G(T element, List<? extends T> list) {
        return list.indexOf(element);
    }
}
