// Stands for Firestore's LRU garbage collector (com.google.firebase.firestore.local.LruGarbageCollector)
// under its shortened name: a(store) removes the documents that lost their references and gives
// how many (c_2, its results); d is the delay between two runs (ms). a_2 is its scheduler: a the
// queue it runs on, b the local store, c whether it has run once.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.AsyncQueue;

public final class p {
    public static final long d = 5 * 60 * 1000L;

    public c_2 a(LocalStore store) {
        ReferenceDelegate references = store.a.f();
        int removed = references.orphaned.size();
        references.orphaned.clear();
        return new c_2(removed);
    }

    public static final class c_2 {
        public final int a;

        public c_2(int a) {
            this.a = a;
        }
    }

    public static final class a_2 {
        public final p this$0;
        public final AsyncQueue a;
        public final LocalStore b;
        public boolean c;

        public a_2(p collector, AsyncQueue a, LocalStore b) {
            this$0 = collector;
            this.a = a;
            this.b = b;
        }
    }
}
