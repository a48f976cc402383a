// Stands for Firestore's ConnectivityMonitor: whether the network can be reached.
package com.google.firebase.firestore.remote;

public interface ConnectivityMonitor {
    enum NetworkStatus { UNREACHABLE, REACHABLE }
}
