// Stands for ExoPlayer's ConditionVariable (not served) under its shortened name: e() opens it and
// wakes its waiters (false when it was open already).
package com.google.android.exoplayer2.util;

public final class ConditionVariable {
    private boolean isOpen;

    public synchronized boolean e() {
        if (isOpen) return false;
        isOpen = true;
        notifyAll();
        return true;
    }
}
