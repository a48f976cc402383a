// Stands for the Facebook SDK's logger implementation (com.facebook.appevents.AppEventsLoggerImpl)
// under its shortened name; its companion a_2 holds the flush behaviour (b() reads it, c(x) sets it).
package com.facebook.appevents;

public final class j_2 {
    public static final Companion a_2 = new Companion();

    public static final class Companion {
        private volatile AppEventsLogger.FlushBehavior behavior = AppEventsLogger.FlushBehavior.AUTO;

        public AppEventsLogger.FlushBehavior b() {
            return behavior;
        }

        public void c(AppEventsLogger.FlushBehavior behavior) {
            this.behavior = behavior;
        }
    }
}
