// Stands for the Facebook SDK's logger implementation (com.facebook.appevents.AppEventsLoggerImpl)
// under its shortened name; its companion a_2 holds the flush behaviour (b() reads it, c(x) sets it).
package com.facebook.appevents

object j_2 {
    @JvmField
    val a_2 = Companion()

    class Companion {
        @Volatile
        private var behavior = AppEventsLogger.FlushBehavior.AUTO

        fun b(): AppEventsLogger.FlushBehavior = behavior

        fun c(behavior: AppEventsLogger.FlushBehavior) {
            this.behavior = behavior
        }
    }
}
