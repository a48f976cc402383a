// Stands for Remote Config's rollout assignment (com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment):
// c() the rollout id, a() the variant id, d() the parameter key, b() the parameter value, e() the template version.
package com.google.firebase.remoteconfig.interop.rollouts;

public final class RolloutAssignment {
    private final String rolloutId;
    private final String variantId;
    private final String parameterKey;
    private final String parameterValue;
    private final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public String a() { return variantId; }
    public String b() { return parameterValue; }
    public String c() { return rolloutId; }
    public String d() { return parameterKey; }
    public long e() { return templateVersion; }
}
