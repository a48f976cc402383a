// Stands for Room's client of multi-process invalidation (androidx.room.MultiInstanceInvalidationClient)
// under its shortened name: b is the database's invalidation tracker, whose k maps each observer
// to its wrapper; b(tables) on a wrapper tells its observer which tables changed.
package androidx.room;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class m {
    public final Tracker b = new Tracker();

    /** The client's own observer, which its tear-down (c on the tracker) takes off. */
    public Object e;

    public static final class Tracker {
        public final Map<Object, ObserverWrapper> k = new LinkedHashMap<>();

        /** Takes [observer] off: it hears no more changes. */
        public void c(Object observer) {
            k.remove(observer);
        }
    }

    public interface ObserverWrapper {
        void b(String[] tables);
    }
}
