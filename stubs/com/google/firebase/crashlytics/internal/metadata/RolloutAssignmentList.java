// Stands for Crashlytics' list of rollout assignments (metadata.RolloutAssignmentList): b(list) takes a new list
// and tells whether it differs from the one held, a() gives the list held.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

public final class RolloutAssignmentList {
    private List<RolloutAssignment> assignments = new ArrayList<>();

    public synchronized boolean b(List<RolloutAssignment> newAssignments) {
        if (assignments.equals(newAssignments)) {
            return false;
        }
        assignments = new ArrayList<>(newAssignments);
        return true;
    }

    public synchronized List<RolloutAssignment> a() {
        return new ArrayList<>(assignments);
    }
}
