// Stands for gRPC's unchecked call failure (io.grpc.StatusRuntimeException); its message is the status.
package io.grpc;

public class StatusRuntimeException extends RuntimeException {
    private final Status status;

    public StatusRuntimeException(Status status) {
        super(status.toString());
        this.status = status;
    }

    public final Status getStatus() {
        return status;
    }
}
