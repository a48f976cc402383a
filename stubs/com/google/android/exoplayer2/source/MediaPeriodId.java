// Stands for ExoPlayer's MediaPeriodId (com.google.android.exoplayer2.source): a is its period's uid,
// b the ad group it plays (-1: none); a() tells whether it is an ad.
package com.google.android.exoplayer2.source;

import java.util.Objects;

public final class MediaPeriodId {
    public final Object a;
    public final int b;

    public MediaPeriodId(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    public boolean a() {
        return b != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaPeriodId && a.equals(((MediaPeriodId) other).a) && b == ((MediaPeriodId) other).b;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
