// Stands for Crashlytics' rollout assignment (com.google.firebase.crashlytics.internal.metadata.RolloutAssignment):
// one rollout's id, variant, parameter key and value, and template version, as kept with crash reports.
package com.google.firebase.crashlytics.internal.metadata;

public abstract class RolloutAssignment {
    public abstract String getRolloutId();
    public abstract String getVariantId();
    public abstract String getParameterKey();
    public abstract String getParameterValue();
    public abstract long getTemplateVersion();
}
