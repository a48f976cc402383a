// Stands for Firestore's document key (com.google.firebase.firestore.model.DocumentKey): a document's
// path (the same key as its shortened name h_2).
package com.google.firebase.firestore.model;

public final class DocumentKey extends h_2 {
    public DocumentKey(String path) {
        super(path);
    }
}
