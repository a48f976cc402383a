// Stands for Firestore's field index (com.google.firebase.firestore.model.FieldIndex): its IndexOffset is
// how far a collection group is indexed: c the read time, d the document key, e the largest batch id;
// offsets sort by these in turn; c(document) is the offset of a stored document.
package com.google.firebase.firestore.model;

public final class FieldIndex {
    public abstract static class IndexOffset implements Comparable<IndexOffset> {
        public final long c;
        public final DocumentKey d;
        public final int e;

        IndexOffset(long readTime, DocumentKey documentKey, int largestBatchId) {
            this.c = readTime;
            this.d = documentKey;
            this.e = largestBatchId;
        }

        public static IndexOffset c(MutableDocument document) {
            return new b_2(document.c, document.a, -1);
        }

        @Override
        public int compareTo(IndexOffset other) {
            int byTime = Long.compare(c, other.c);
            if (byTime != 0) return byTime;
            int byKey = d.compareTo(other.d);
            return byKey != 0 ? byKey : Integer.compare(e, other.e);
        }
    }
}
