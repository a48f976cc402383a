// Stands for ExoPlayer's RtspSessionTiming under its shortened name: a Range header's start and
// stop in ms (c: from 0, open-ended; a(range) parses "npt=start-[stop]").
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.ParserException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class r {
    public static final long UNSET = Long.MIN_VALUE;
    public static final r c = new r(0, UNSET);
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long a;
    public final long b;

    private r(long startTimeMs, long stopTimeMs) {
        this.a = startTimeMs;
        this.b = stopTimeMs;
    }

    public static r a(String range) throws ParserException {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) throw ParserException.createForMalformedManifest(range, null);
        String start = matcher.group(1);
        long startMs = "now".equals(start) ? 0 : (long) (Float.parseFloat(start) * 1000);
        String stop = matcher.group(2);
        return new r(startMs, stop == null ? UNSET : (long) (Float.parseFloat(stop) * 1000));
    }
}
