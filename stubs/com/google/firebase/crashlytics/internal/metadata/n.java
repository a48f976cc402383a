// Stands for Crashlytics' user metadata (metadata.UserMetadata) under its shortened name: f the rollout
// assignments held, b the background worker that writes them out, and rollouts what was last written.
package com.google.firebase.crashlytics.internal.metadata;

import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;
import java.util.ArrayList;
import java.util.List;

public final class n {
    public final RolloutAssignmentList f = new RolloutAssignmentList();
    public final CrashlyticsBackgroundWorker b = new CrashlyticsBackgroundWorker();
    public volatile List<RolloutAssignment> rollouts = new ArrayList<>();
}
