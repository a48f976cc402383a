// Stands for Firestore's gRPC call provider (com.google.firebase.firestore.remote.GrpcCallProvider):
// onChannel takes the channel once it is built; a channel that comes in place of another shuts the old one down.
package com.google.firebase.firestore.remote;

import io.grpc.ManagedChannel;

public final class ChannelCallProvider {
    public volatile ManagedChannel channel;

    public void onChannel(ManagedChannel newChannel) {
        ManagedChannel old = channel;
        channel = newChannel;
        if (old != null && old != newChannel) old.l();
    }
}
