// Stands for a rollout's variant in a Crashlytics report (CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant,
// shortened name x in internal.model) and its builder a_2: a the rollout id, b the variant id, a() builds it.
package com.google.firebase.crashlytics.internal.model;

public final class x {
    public final String rolloutId;
    public final String variantId;

    x(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    public static final class a_2 {
        public String a;
        public String b;

        public x a() {
            if (a == null || b == null) throw new IllegalStateException("Missing required properties: rolloutId variantId");
            return new x(a, b);
        }
    }
}
