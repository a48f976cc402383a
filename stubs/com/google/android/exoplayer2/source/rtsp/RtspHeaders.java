// Stands for ExoPlayer's RtspHeaders: an RTSP message's headers, names in their standard case (a:
// the multimap; b(name): the first value; a(name): the standard form of a name). Builder.b adds
// "Name: value" lines; Builder(userAgent, sessionId, cSeq) starts a reply's headers.
package com.google.android.exoplayer2.source.rtsp;

import com.google.common.collect.ImmutableListMultimap;
import java.util.List;

public final class RtspHeaders {
    public final ImmutableListMultimap<String, String> a;

    public RtspHeaders(Builder builder) {
        this.a = builder.namesAndValues.build();
    }

    /** The first value of header [name] (any case), or null. */
    public String b(String name) {
        List<String> values = a.get(a(name));
        return values.isEmpty() ? null : values.get(0);
    }

    /** [name] in the case the headers keep (e.g. "cseq" → "CSeq"). */
    public static String a(String name) {
        for (String known : KNOWN) {
            if (known.equalsIgnoreCase(name)) return known;
        }
        return name;
    }

    private static final String[] KNOWN = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
    };

    public static final class Builder {
        final ImmutableListMultimap.Builder<String, String> namesAndValues = ImmutableListMultimap.builder();

        public Builder() {}

        public Builder(String userAgent, String sessionId, int cSeq) {
            this();
            add("User-Agent", userAgent);
            add("CSeq", String.valueOf(cSeq));
            if (sessionId != null) add("Session", sessionId);
        }

        public Builder add(String name, String value) {
            namesAndValues.put(a(name.trim()), value.trim());
            return this;
        }

        /** Adds each "Name: value" line of [headers]. */
        public Builder b(List<String> headers) {
            for (String line : headers) {
                int colon = line.indexOf(':');
                if (colon > 0) add(line.substring(0, colon), line.substring(colon + 1));
            }
            return this;
        }
    }
}
