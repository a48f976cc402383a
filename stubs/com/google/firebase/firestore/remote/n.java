// Stands for Firestore's provider of its gRPC channel (com.google.firebase.firestore.remote.GrpcCallProvider)
// under its shortened name: a is the task giving the channel, b the queue it works on; a(channel)
// takes a channel that connected.
package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.AsyncQueue;
import io.grpc.ManagedChannel;

public class n {
    public Task<ManagedChannel> a;
    public final AsyncQueue b;
    private ManagedChannel connected;

    public n(AsyncQueue b) {
        this.b = b;
    }

    public void a(ManagedChannel channel) {
        connected = channel;
    }

    public ManagedChannel connectedChannel() {
        return connected;
    }
}
