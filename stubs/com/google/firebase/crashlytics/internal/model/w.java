// Stands for a rollout assignment in a Crashlytics report (CrashlyticsReport.Session.Event.RolloutAssignment,
// shortened name w in internal.model) and its builder a_2: a the variant, b the parameter key, c its value,
// d the template version; a() builds it.
package com.google.firebase.crashlytics.internal.model;

public final class w {
    public final x rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    w(x rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public static final class a_2 {
        public x a;
        public String b;
        public String c;
        public Long d;

        public w a() {
            if (a == null || b == null || c == null || d == null) {
                throw new IllegalStateException("Missing required properties: rolloutVariant parameterKey parameterValue templateVersion");
            }
            return new w(a, b, c, d);
        }
    }
}
