// Stands for gRPC's checked call failure (io.grpc.StatusException); its message is the status.
package io.grpc;

public class StatusException extends Exception {
    private final Status status;

    public StatusException(Status status) {
        super(status.toString());
        this.status = status;
    }

    public final Status getStatus() {
        return status;
    }
}
