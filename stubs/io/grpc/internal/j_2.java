// Stands for gRPC's delayed stream task (io.grpc.internal.j_2, its shortened name): e is the
// pending call (its state a: cancelled c, closed b; a() starts it), d the task's listener (a(listener) sets it and starts the call).
package io.grpc.internal;

public final class j_2 {
    public Call e;
    public Object d;

    /** Attaches [listener] and starts the pending call, unless it was cancelled. */
    public void a(Object listener) {
        d = listener;
        if (e != null && !e.a.c) {
            e.a();
        }
    }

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
