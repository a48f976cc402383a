// Stands for Lottie's task (com.airbnb.lottie.h0, its shortened name; the served LottieTask keeps
// this step private): c() hands the task's result (b) to each of its listeners (a).
package com.airbnb.lottie;

import java.util.List;

public final class h0 {
    public final List<LottieListener<Object>> a;
    public final Object b;

    public h0(List<LottieListener<Object>> a, Object b) {
        this.a = a;
        this.b = b;
    }

    public void c() {
        for (LottieListener<Object> listener : a) {
            listener.onResult(b);
        }
    }
}
