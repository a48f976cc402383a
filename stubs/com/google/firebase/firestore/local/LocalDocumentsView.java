// Stands for Firestore's local view of documents (com.google.firebase.firestore.local.LocalDocumentsView):
// a the cache of the server's documents it reads; b(keys) gives the local version of each document;
// g(documents) recalculates the local overlays of the given documents (here: keeps them as the
// documents the view last recalculated); c the overlays; f(overlays, keys) adds the stored overlay of
// each key that overlays lacks; a(documents, overlays, changed) the local view of the documents (a
// pending write makes a document exist locally).
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.h_2;
import com.google.firebase.firestore.model.mutation.Overlay;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LocalDocumentsView {
    public final RemoteDocumentCache a;
    public final DocumentOverlayCache c = new DocumentOverlayCache();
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

    public void f(Map<h_2, Overlay> overlays, Set<? extends h_2> keys) {
        for (h_2 key : keys) {
            Overlay stored = c.overlays.get(key);
            if (!overlays.containsKey(key) && stored != null) overlays.put(key, stored);
        }
    }

    public ImmutableSortedMap<DocumentKey, MutableDocument> a(Map<DocumentKey, MutableDocument> documents,
            Map<h_2, Overlay> overlays, Set<? extends h_2> existenceStateChanged) {
        for (Map.Entry<DocumentKey, MutableDocument> entry : documents.entrySet()) {
            if (overlays.containsKey(entry.getKey())) entry.getValue().found = true;
        }
        return new ImmutableSortedMap<>(documents);
    }

    public void g(Map<h_2, MutableDocument> documents) {
        recalculated = new LinkedHashMap<>(documents);
    }
}
