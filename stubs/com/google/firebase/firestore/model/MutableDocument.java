// Stands for Firestore's document as stored locally (com.google.firebase.firestore.model.MutableDocument):
// a its key, c the version it was read or written at; m() tells whether it holds a known state
// (a document never read or written has none).
package com.google.firebase.firestore.model;

public final class MutableDocument {
    public final DocumentKey a;
    public long c;
    /** Whether the document exists with data the server confirmed. */
    public boolean found;
    /** Whether its state comes from a write the server acknowledged. */
    public boolean hasCommittedMutations;

    public MutableDocument(DocumentKey key) {
        this.a = key;
    }

    /** A document without a known state. */
    public static MutableDocument n(DocumentKey key) {
        return new MutableDocument(key);
    }

    public boolean m() {
        return found || hasCommittedMutations;
    }
}
