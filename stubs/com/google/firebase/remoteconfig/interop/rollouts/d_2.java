// Stands for Remote Config's rollouts subscriber (com.google.firebase.remoteconfig.interop.rollouts.
// RolloutsStateSubscriber) under its shortened name: a(state) is told of each new rollouts state.
package com.google.firebase.remoteconfig.interop.rollouts;

public interface d_2 {
    void a(RolloutsState state);
}
