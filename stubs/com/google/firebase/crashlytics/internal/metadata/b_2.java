// Stands for Crashlytics' value class of a rollout assignment (metadata.AutoValue_RolloutAssignment) under its
// shortened name: made from the rollout id, variant id, parameter key, parameter value and template version.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.Objects;

public final class b_2 extends RolloutAssignment {
    private final String rolloutId;
    private final String variantId;
    private final String parameterKey;
    private final String parameterValue;
    private final long templateVersion;

    /**
     * Unlike AutoValue's generated constructor, which throws NullPointerException on a null
     * argument, this stub accepts nulls. Equals here also matches only another b_2, not any
     * RolloutAssignment.
     */
    public b_2(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override public String getRolloutId() { return rolloutId; }
    @Override public String getVariantId() { return variantId; }
    @Override public String getParameterKey() { return parameterKey; }
    @Override public String getParameterValue() { return parameterValue; }
    @Override public long getTemplateVersion() { return templateVersion; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) return false;
        b_2 other = (b_2) o;
        return rolloutId.equals(other.rolloutId) && variantId.equals(other.variantId)
                && parameterKey.equals(other.parameterKey) && parameterValue.equals(other.parameterValue)
                && templateVersion == other.templateVersion;
    }

    @Override
    public int hashCode() {
        return Objects.hash(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
