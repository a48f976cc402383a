// Stands for a gRPC internal stream starter (io.grpc.internal.f2, its shortened name): b is the
// delayed stream task (j_2) it starts, a_2() the listener it hands over; c_2 is its posted step
// (this$0 its owner).
package io.grpc.internal;

public final class f2 {
    public Object b;
    private final Object listener;

    public f2(Object b, Object listener) {
        this.b = b;
        this.listener = listener;
    }

    public Object a_2() {
        return listener;
    }

    public static final class c_2 {
        public final f2 this$0;

        public c_2(f2 owner) {
            this$0 = owner;
        }
    }
}
