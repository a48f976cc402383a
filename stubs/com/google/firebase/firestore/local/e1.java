// Stands for Firestore's target data (com.google.firebase.firestore.local.TargetData) under its
// shortened name: a the target, b its id, c its sequence number, d its purpose, e its snapshot
// version, f its last limbo-free snapshot version, g its resume token, h its expected count.
package com.google.firebase.firestore.local;

public final class e1 {
    public final Object a;
    public final int b;
    public final long c;
    public final Object d;
    public final long e;
    public final long f;
    public final Object g;
    public final Integer h;

    public e1(Object target, int targetId, long sequenceNumber, Object purpose, long snapshotVersion,
              long lastLimboFreeSnapshotVersion, Object resumeToken, Integer expectedCount) {
        this.a = target;
        this.b = targetId;
        this.c = sequenceNumber;
        this.d = purpose;
        this.e = snapshotVersion;
        this.f = lastLimboFreeSnapshotVersion;
        this.g = resumeToken;
        this.h = expectedCount;
    }
}
