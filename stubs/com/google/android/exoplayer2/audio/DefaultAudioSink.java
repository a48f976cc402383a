// Stands for ExoPlayer's DefaultAudioSink (not served), just its shared audio track releasing:
// h0 the executor that releases tracks, i0 the number of releases pending, g0 the lock of both.
package com.google.android.exoplayer2.audio;

import java.util.concurrent.ExecutorService;

public final class DefaultAudioSink {
    public static final Object g0 = new Object();
    public static ExecutorService h0;
    public static int i0;
}
