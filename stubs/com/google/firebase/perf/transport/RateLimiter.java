// Stands for Firebase Performance's rate limiter (com.google.firebase.perf.transport.RateLimiter): one
// limiter for traces and one for network requests; changeRate(foreground) picks the rate of that state.
package com.google.firebase.perf.transport;

public final class RateLimiter {
    public final RateLimiterImpl traceLimiter = new RateLimiterImpl();
    public final RateLimiterImpl networkLimiter = new RateLimiterImpl();

    public static final class RateLimiterImpl {
        public boolean isForegroundRate;

        public void changeRate(boolean isForeground) {
            isForegroundRate = isForeground;
        }
    }
}
