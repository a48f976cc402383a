// Stands for Firestore's local view changes (com.google.firebase.firestore.local.LocalViewChanges)
// under its shortened name: a the target id, b whether the view came from cache, c the document keys
// added to the view, d those removed.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import java.util.Set;

public final class l_2 {
    public final int a;
    public final boolean b;
    public final Set<DocumentKey> c;
    public final Set<DocumentKey> d;

    public l_2(int targetId, boolean fromCache, Set<DocumentKey> added, Set<DocumentKey> removed) {
        this.a = targetId;
        this.b = fromCache;
        this.c = added;
        this.d = removed;
    }
}
