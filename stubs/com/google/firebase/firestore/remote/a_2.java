// Stands for Firestore's abstract stream (com.google.firebase.firestore.remote.AbstractStream) under its
// shortened name: i its state, m its callback, f the queue that runs its work, a the pending health
// check (run on f under the timer h, q ms after the stream opens); c_2 is the observer of one of its
// calls (this$0: the stream it belongs to); e(response) takes a response the stream received (kept in
// received, in order); close(state, status) ends it in that state and tells its callback.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;
import io.grpc.Status;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final long q = 10000;
    public final AsyncQueue f;
    public final AsyncQueue.TimerId h;
    public final Stream.StreamCallback m;
    public Stream.State i = Stream.State.Initial;
    public AsyncQueue.a_2 a;
    public final List<Object> received = new ArrayList<>();

    public a_2(AsyncQueue f, AsyncQueue.TimerId h, Stream.StreamCallback m) {
        this.f = f;
        this.h = h;
        this.m = m;
    }

    public void e(Object response) {
        received.add(response);
    }

    /** Starts the stream: it opens and its callback is told so. */
    public void start() {
        i = Stream.State.Open;
        m.e();
    }

    /** Closes the stream: its pending health check is cancelled, it goes to finalState and its callback is told status. */
    public void close(Stream.State finalState, Status status) {
        if (a != null && a.b != null) a.b.cancel(false);
        a = null;
        i = finalState;
        m.onClose(status);
    }

    /** Whether the stream has started (it is past Initial). */
    public boolean isStarted() {
        return i != Stream.State.Initial;
    }

    public static final class c_2 {
        public final a_2 this$0;

        public c_2(a_2 stream) {
            this.this$0 = stream;
        }
    }
}
