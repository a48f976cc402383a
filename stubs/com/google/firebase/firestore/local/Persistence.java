// Stands for Firestore's persistence (com.google.firebase.firestore.local.Persistence): k(action, task)
// runs the named task in a transaction (here: runs it), j(action, task) too and gives its result;
// f() its reference delegate.
package com.google.firebase.firestore.local;

import java.util.function.Supplier;

public final class Persistence {
    private final ReferenceDelegate referenceDelegate = new ReferenceDelegate();

    /** The delegate told of documents' references. */
    public ReferenceDelegate f() {
        return referenceDelegate;
    }

    public void k(String action, Runnable task) {
        task.run();
    }

    public <T> T j(String action, Supplier<T> task) {
        return task.get();
    }
}
