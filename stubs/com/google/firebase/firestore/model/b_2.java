// Stands for Firestore's index offset (AutoValue_FieldIndex_IndexOffset) under its shortened name.
package com.google.firebase.firestore.model;

public final class b_2 extends FieldIndex.IndexOffset {
    public b_2(long readTime, DocumentKey documentKey, int largestBatchId) {
        super(readTime, documentKey, largestBatchId);
    }
}
