// Stands for Firebase's DelegatingScheduledExecutorService under its shortened name: a is the
// executor it hands its work to.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class g_2 {
    public final Executor a;

    public g_2(Executor a) {
        this.a = a;
    }
}
