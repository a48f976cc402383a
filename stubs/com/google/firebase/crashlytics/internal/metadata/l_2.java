// Stands for Crashlytics' user-metadata task (metadata.l_2, its shortened name): kind 0 writes the rollout
// assignments it carries to the user metadata's store (n.rollouts).
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;

public final class l_2 implements Runnable {
    private final int kind;
    private final n userMetadata;
    private final List<RolloutAssignment> assignments;

    public l_2(int kind, n userMetadata, List<RolloutAssignment> assignments) {
        this.kind = kind;
        this.userMetadata = userMetadata;
        this.assignments = assignments;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        userMetadata.rollouts = assignments;
    }
}
