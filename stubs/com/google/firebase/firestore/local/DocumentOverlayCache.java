// Stands for Firestore's cache of local overlays (com.google.firebase.firestore.local.DocumentOverlayCache):
// the documents that each pending batch (by id) changes locally; c(batchId) drops that batch's overlays;
// overlays the overlay of each document; d(sinceBatchId, count, group) up to count overlays of a
// collection group from batches after sinceBatchId, in batch order.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.h_2;
import com.google.firebase.firestore.model.mutation.Overlay;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DocumentOverlayCache {
    public final Map<Integer, Set<h_2>> overlaysByBatchId = new HashMap<>();

    public final Map<h_2, Overlay> overlays = new HashMap<>();

    public Map<h_2, Overlay> d(int sinceBatchId, int count, String collectionGroup) {
        Map<h_2, Overlay> found = new LinkedHashMap<>();
        overlays.values().stream()
                .filter(overlay -> overlay.b() > sinceBatchId && overlay.a().group().equals(collectionGroup))
                .sorted(Comparator.comparingInt(Overlay::b))
                .limit(count)
                .forEach(overlay -> found.put(overlay.a(), overlay));
        return found;
    }

    public void c(int batchId) {
        overlaysByBatchId.remove(batchId);
    }
}
