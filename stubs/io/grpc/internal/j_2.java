// Stands for gRPC's delayed stream task (io.grpc.internal.j_2, its shortened name): e is the
// pending call (its state a: cancelled c, closed b; a() starts it), d the task's listener.
package io.grpc.internal;

public final class j_2 {
    public Call e;
    public Object d;

    public static final class State {
        public boolean c;
        public boolean b;
    }

    public static final class Call {
        public final State a = new State();
        private final Runnable start;

        public Call(Runnable start) {
            this.start = start;
        }

        public void a() {
            start.run();
        }
    }
}
