// Stands for Firebase Performance's transport manager (com.google.firebase.perf.transport.TransportManager):
// its rate limiter, and whether the app is in the foreground.
package com.google.firebase.perf.transport;

public class TransportManager {
    private final RateLimiter rateLimiter = new RateLimiter();
    private final boolean isForegroundState;

    public TransportManager(boolean isForegroundState) {
        this.isForegroundState = isForegroundState;
    }

    public RateLimiter getRateLimiter() {
        return rateLimiter;
    }

    public boolean isForegroundState() {
        return isForegroundState;
    }
}
