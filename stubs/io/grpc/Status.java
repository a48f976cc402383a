// Stands for gRPC's call status (io.grpc.Status): a code and an optional description.
package io.grpc;

public final class Status {
    public enum Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED,
        RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE, UNIMPLEMENTED, INTERNAL, UNAVAILABLE,
        DATA_LOSS, UNAUTHENTICATED
    }

    private final Code code;
    private final String description;

    public Status(Code code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isOk() {
        return code == Code.OK;
    }

    public Code getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /** The code's name, then the description after a colon when there is one. */
    @Override
    public String toString() {
        return description == null ? code.name() : code + ": " + description;
    }
}
