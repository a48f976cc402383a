// Stands for Firestore's index manager (com.google.firebase.firestore.local.IndexManager): f() the collection
// group indexed least recently (null: none), c(group) how far it is indexed, a(documents) writes the
// documents' index entries, g(group, offset) stores the group's new offset.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.b_2;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IndexManager {
    /** Each collection group's offset, the least recently updated first. */
    public final LinkedHashMap<String, FieldIndex.IndexOffset> offsets = new LinkedHashMap<>();
    /** The documents whose index entries were written. */
    public final Map<DocumentKey, MutableDocument> indexed = new HashMap<>();

    public String f() {
        return offsets.isEmpty() ? null : offsets.keySet().iterator().next();
    }

    public FieldIndex.IndexOffset c(String collectionGroup) {
        FieldIndex.IndexOffset offset = offsets.get(collectionGroup);
        return offset != null ? offset : new b_2(0, new DocumentKey(""), -1);
    }

    public void a(ImmutableSortedMap<DocumentKey, MutableDocument> documents) {
        for (Map.Entry<DocumentKey, MutableDocument> entry : documents) indexed.put(entry.getKey(), entry.getValue());
    }

    public void g(String collectionGroup, FieldIndex.IndexOffset offset) {
        offsets.remove(collectionGroup);
        offsets.put(collectionGroup, offset);
    }
}
