// Stands for Firestore's cache of local overlays (com.google.firebase.firestore.local.DocumentOverlayCache):
// the documents that each pending batch (by id) changes locally; c(batchId) drops that batch's overlays.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.h_2;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DocumentOverlayCache {
    public final Map<Integer, Set<h_2>> overlaysByBatchId = new HashMap<>();

    public void c(int batchId) {
        overlaysByBatchId.remove(batchId);
    }
}
