// Stands for Firestore's local view of documents (com.google.firebase.firestore.local.LocalDocumentsView):
// b(keys) gives the local version of each document (here: the keys, each with no data).
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.h_2;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalDocumentsView {
    public Map<DocumentKey, Object> b(h_2 keys) {
        Map<DocumentKey, Object> documents = new LinkedHashMap<>();
        for (DocumentKey key : keys.keys) documents.put(key, null);
        return documents;
    }
}
