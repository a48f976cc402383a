// Stands for ExoPlayer's RtspTrackTiming under its shortened name: one track of an RTP-Info header
// (its URI, first RTP timestamp and sequence number); a(base uri, header) parses the header.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;
import com.google.android.exoplayer2.ParserException;
import com.google.common.collect.ImmutableList;

public final class t {
    public final Uri a;
    public final long b;
    public final int c;

    public t(Uri uri, long rtpTimestamp, int sequenceNumber) {
        this.a = uri;
        this.b = rtpTimestamp;
        this.c = sequenceNumber;
    }

    public static ImmutableList<t> a(Uri sessionUri, String rtpInfo) throws ParserException {
        ImmutableList.Builder<t> tracks = new ImmutableList.Builder<>();
        for (String perTrack : rtpInfo.split(",")) {
            Uri uri = null;
            // A missing rtptime stays -1 in this stub, where ExoPlayer marks it with C.TIME_UNSET;
            // a header that really sends rtptime=-1 (and no seq) is then rejected here as if it
            // had neither.
            long timestamp = -1;
            int sequence = -1;
            for (String attribute : perTrack.trim().split(";")) {
                int equals = attribute.indexOf('=');
                if (equals < 0) throw ParserException.createForMalformedManifest(attribute, null);
                String name = attribute.substring(0, equals).trim();
                String value = attribute.substring(equals + 1).trim();
                try {
                    switch (name) {
                        case "url": uri = resolve(sessionUri, value); break;
                        case "seq": sequence = Integer.parseInt(value); break;
                        case "rtptime": timestamp = Long.parseLong(value); break;
                        default: throw ParserException.createForMalformedManifest(name, null);
                    }
                } catch (NumberFormatException e) {
                    throw ParserException.createForMalformedManifest(value, e);
                }
            }
            if (uri == null || (sequence == -1 && timestamp == -1)) {
                throw ParserException.createForMalformedManifest(perTrack, null);
            }
            tracks.add(new t(uri, timestamp, sequence));
        }
        return tracks.build();
    }

    private static Uri resolve(Uri sessionUri, String url) {
        Uri uri = Uri.parse(url);
        return uri.isAbsolute() ? uri : sessionUri.buildUpon().appendEncodedPath(url).build();
    }
}
