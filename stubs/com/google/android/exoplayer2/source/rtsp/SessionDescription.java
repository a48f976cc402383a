// Stands for ExoPlayer's SessionDescription: an SDP body, kept as its attribute lines.
package com.google.android.exoplayer2.source.rtsp;

import com.google.common.collect.ImmutableMap;

public final class SessionDescription {
    /** The lines of the description, by their type letter (e.g. "s" → the session's name). */
    public final ImmutableMap<String, String> fields;

    public SessionDescription(ImmutableMap<String, String> fields) {
        this.fields = fields;
    }
}
