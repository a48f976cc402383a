// Stands for Firestore's cache of documents as the server last gave them (com.google.firebase.firestore.local.RemoteDocumentCache):
// a(key) the stored document (a new one without a known state when none is stored), d(document,
// readTime) stores it, b(group, offset, limit) up to limit documents of a collection group past offset
// (in offset order), getAll(keys) each key's document.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.h_2;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteDocumentCache {
    private final Map<h_2, MutableDocument> documents = new HashMap<>();
    /** The read time each stored document was stored with. */
    public final Map<h_2, Long> readTimes = new HashMap<>();

    public MutableDocument a(DocumentKey key) {
        MutableDocument stored = documents.get(key);
        return stored != null ? stored : new MutableDocument(key);
    }

    public void d(MutableDocument document, long readTime) {
        documents.put(document.a, document);
        readTimes.put(document.a, readTime);
    }

    public Map<DocumentKey, MutableDocument> b(String collectionGroup, FieldIndex.IndexOffset offset, int limit) {
        Map<DocumentKey, MutableDocument> found = new LinkedHashMap<>();
        documents.values().stream()
                .filter(document -> document.a.group().equals(collectionGroup)
                        && FieldIndex.IndexOffset.c(document).compareTo(offset) > 0)
                .sorted((x, y) -> FieldIndex.IndexOffset.c(x).compareTo(FieldIndex.IndexOffset.c(y)))
                .limit(limit)
                .forEach(document -> found.put(document.a, document));
        return found;
    }

    public Map<h_2, MutableDocument> getAll(Iterable<? extends h_2> keys) {
        Map<h_2, MutableDocument> found = new LinkedHashMap<>();
        for (h_2 key : keys) {
            MutableDocument stored = documents.get(key);
            found.put(key, stored != null ? stored : new MutableDocument(new DocumentKey(key.path)));
        }
        return found;
    }
}
