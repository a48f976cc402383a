// Stands for Remote Config's rollouts state (com.google.firebase.remoteconfig.interop.rollouts.
// RolloutsState): the rollout assignments (rollout id → variant id) active for this install; a() the
// full assignments (with parameter and template version) when the state was made from them.
package com.google.firebase.remoteconfig.interop.rollouts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RolloutsState {
    public final Map<String, String> assignments;

    public RolloutsState(Map<String, String> assignments) {
        this.assignments = assignments;
        this.rolloutAssignments = new ArrayList<>();
    }

    private final List<RolloutAssignment> rolloutAssignments;

    public RolloutsState(List<RolloutAssignment> rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
        this.assignments = new LinkedHashMap<>();
        for (RolloutAssignment assignment : rolloutAssignments) {
            assignments.put(assignment.c(), assignment.a());
        }
    }

    public List<RolloutAssignment> a() {
        return rolloutAssignments;
    }
}
