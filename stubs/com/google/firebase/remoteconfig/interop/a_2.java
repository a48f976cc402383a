// Stands for Remote Config's interop (com.google.firebase.remoteconfig.interop.
// FirebaseRemoteConfigInterop) under its shortened name: a(subscriber) registers a rollouts
// subscriber, told of each new rollouts state.
package com.google.firebase.remoteconfig.interop;

import com.google.firebase.remoteconfig.interop.rollouts.d_2;

public interface a_2 {
    void a(d_2 subscriber);
}
