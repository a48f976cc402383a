// Stands for ExoPlayer's SessionDescriptionParser under its shortened name: a(sdp) parses the
// "x=value" lines of an SDP body (the first of each type).
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.ParserException;
import com.google.common.collect.ImmutableMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class u {
    private u() {}

    public static SessionDescription a(String sdp) throws ParserException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) continue;
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw ParserException.createForMalformedManifest("Malformed SDP line: " + line, null);
            }
            String type = line.substring(0, 1);
            if (!fields.containsKey(type)) fields.put(type, line.substring(2));
        }
        if (!fields.containsKey("v")) throw ParserException.createForMalformedManifest("Missing SDP version", null);
        return new SessionDescription(ImmutableMap.copyOf(fields));
    }
}
