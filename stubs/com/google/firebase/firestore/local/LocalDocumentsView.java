// Stands for Firestore's local view of documents (com.google.firebase.firestore.local.LocalDocumentsView):
// a the cache of the server's documents it reads; b(keys) gives the local version of each document;
// g(documents) recalculates the local overlays of the given documents (here: keeps them as the
// documents the view last recalculated).
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.h_2;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalDocumentsView {
    public final RemoteDocumentCache a;
    /** The documents whose overlays were last recalculated. */
    public Map<h_2, MutableDocument> recalculated = new LinkedHashMap<>();

    public LocalDocumentsView() {
        this(new RemoteDocumentCache());
    }

    public LocalDocumentsView(RemoteDocumentCache a) {
        this.a = a;
    }

    public Map<DocumentKey, Object> b(Iterable<DocumentKey> keys) {
        Map<DocumentKey, Object> documents = new LinkedHashMap<>();
        for (DocumentKey key : keys) documents.put(key, a.a(key));
        return documents;
    }

    public void g(Map<h_2, MutableDocument> documents) {
        recalculated = new LinkedHashMap<>(documents);
    }
}
