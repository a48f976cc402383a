// Stands for Remote Config's rollouts state (com.google.firebase.remoteconfig.interop.rollouts.
// RolloutsState): the rollout assignments (rollout id → variant id) active for this install.
package com.google.firebase.remoteconfig.interop.rollouts;

import java.util.Map;

public final class RolloutsState {
    public final Map<String, String> assignments;

    public RolloutsState(Map<String, String> assignments) {
        this.assignments = assignments;
    }
}
