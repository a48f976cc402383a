// Stands for gRPC's channel (io.grpc.ManagedChannel): l() shuts it down at once.
package io.grpc;

public class ManagedChannel {
    private volatile boolean shutdown;

    public ManagedChannel l() {
        shutdown = true;
        return this;
    }

    public boolean isShutdown() {
        return shutdown;
    }
}
