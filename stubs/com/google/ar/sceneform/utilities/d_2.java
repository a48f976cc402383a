// Stands for a shortened library callable (com.google.ar.sceneform.utilities.d_2) picked by its int:
// kind 1 opens a new gRPC channel for a Firestore channel provider.
package com.google.ar.sceneform.utilities;

import io.grpc.ManagedChannel;
import java.util.concurrent.Callable;

public final class d_2 implements Callable<ManagedChannel> {
    private final Object target;
    private final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public ManagedChannel call() {
        if (kind != 1) throw new IllegalStateException("unknown kind " + kind);
        return new ManagedChannel();
    }
}
