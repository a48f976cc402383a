// Stands for Firebase's thread factory (com.google.firebase.concurrent.CustomThreadFactory) under
// its shortened name: c is its threads' priority, d their StrictMode policy (null: left as is).
package com.google.firebase.concurrent;

import android.os.StrictMode;

public final class a_2 {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a_2(int c, StrictMode.ThreadPolicy d) {
        this.c = c;
        this.d = d;
    }
}
