// Stands for Room's client of multi-process invalidation (androidx.room.MultiInstanceInvalidationClient)
// under its shortened name: b is the database's invalidation tracker, whose k maps each observer
// to its wrapper; b(tables) on a wrapper tells its observer which tables changed, a(observer) adds one.
// f is the other process's invalidation service (null until bound), whose z3 registers the client's
// callback g under the database name a and gives the client's id (d).
package androidx.room;

import android.os.RemoteException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class m {
    public final Tracker b = new Tracker();

    public volatile Service f;
    public Object g;
    public String a;
    public int d;

    /** The service that shares invalidations between processes. */
    public interface Service {
        /** Registers {@code callback} for the database {@code name}; gives the client's id. */
        int z3(Object callback, String name) throws RemoteException;
    }

    /** The client's own observer, which its tear-down (c on the tracker) takes off. */
    public Object e;

    public static final class Tracker {
        public final Map<Object, ObserverWrapper> k = new LinkedHashMap<>();

        /** The tables each observer without a wrapper of its own was told of last. */
        public final Map<Object, String[]> told = new LinkedHashMap<>();

        /** Adds [observer] (once): an observer that is a wrapper hears changes itself, others' are kept in told. */
        public void a(Object observer) {
            synchronized (k) {
                if (k.containsKey(observer)) return;
                k.put(observer, observer instanceof ObserverWrapper ? (ObserverWrapper) observer : tables -> told.put(observer, tables));
            }
        }

        /** Takes [observer] off: it hears no more changes. */
        public void c(Object observer) {
            k.remove(observer);
        }
    }

    public interface ObserverWrapper {
        void b(String[] tables);
    }
}
