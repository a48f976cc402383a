// Stands for ExoPlayer's RtspClient under its shortened name: the RTSP session with a server. a
// hears its outcome (Listener), c is the user agent, g the requests sent and not yet answered (by
// CSeq), h the sender of requests (d_2), i the session's URI, j the channel that carries messages,
// k the URI's user info, l the session id, n the server's authentication challenge, o the state
// (-1 not started, 0 init, 1 ready, 2 playing), q whether a 401 was already retried. a(client,
// error) reports an error; b(client, lines) logs a message. b_2 handles the server's replies.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class i_2 {
    /** Hears the session's outcome. */
    public interface Listener {
        /** The session's description arrived. */
        void b(SessionDescription sessionDescription);

        /** The session could not be set up ([message], [cause] when known). */
        void c(String message, Throwable cause);

        /** Playback failed. */
        void a(RtspMediaSource.RtspPlaybackException error);
    }

    /** Carries messages (their lines) to the server. */
    public interface MessageChannel {
        void b(List<String> lines);
    }

    public final Listener a;
    public final String c;
    public final SparseArray<p> g = new SparseArray<>();
    public final d_2 h = new d_2(this);
    public Uri i;
    public final MessageChannel j;
    public m.AuthUserInfo k;
    public String l;
    public m.AuthenticationInfo n;
    public int o = -1;
    public boolean q;

    public i_2(Listener listener, String userAgent, Uri uri, MessageChannel channel) {
        this.a = listener;
        this.c = userAgent;
        this.i = m.f(uri);
        this.k = m.d(uri);
        this.j = channel;
    }

    public static void a(i_2 client, RtspMediaSource.RtspPlaybackException error) {
        client.a.a(error);
    }

    public static void b(i_2 client, List<String> lines) {
        if (Log.isLoggable("RtspClient", Log.DEBUG)) Log.d("RtspClient", String.join("\n", lines));
    }

    /** Sends the session's requests (a: the next CSeq). */
    public static final class d_2 {
        public final i_2 this$0;
        public int a;
        private p lastRequest;

        public d_2(i_2 client) {
            this.this$0 = client;
        }

        /** A request of [method] with the session's headers and [extraHeaders]. */
        public p a(int method, String sessionId, Map<String, String> extraHeaders, Uri uri) {
            RtspHeaders.Builder headers = new RtspHeaders.Builder(this$0.c, sessionId, a++);
            m.AuthenticationInfo auth = this$0.n;
            m.AuthUserInfo user = this$0.k;
            if (auth != null && user != null) {
                headers.add("Authorization", authorization(auth, user, uri, method));
            }
            for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
                headers.add(header.getKey(), header.getValue());
            }
            return new p(uri, method, new RtspHeaders(headers), "");
        }

        /** Sends [request] and waits for its answer (by its CSeq). */
        public void c(p request) {
            String cSeq = request.c.b("CSeq");
            if (cSeq == null) throw new IllegalStateException();
            this$0.g.put(Integer.parseInt(cSeq), request);
            ImmutableList.Builder<String> lines = new ImmutableList.Builder<>();
            lines.add(m.g(request.b) + " " + request.a + " RTSP/1.0");
            for (Map.Entry<String, String> header : request.c.a.entries()) {
                lines.add(header.getKey() + ": " + header.getValue());
            }
            lines.add("");
            lines.add(request.d);
            List<String> message = lines.build();
            i_2.b(this$0, message);
            this$0.j.b(message);
            lastRequest = request;
        }

        /** Sends the last request again (with a new CSeq and the current credentials). */
        public void b() {
            p last = lastRequest;
            if (last == null) throw new IllegalStateException();
            LinkedHashMap<String, String> extra = new LinkedHashMap<>();
            for (Map.Entry<String, String> header : last.c.a.entries()) {
                String name = header.getKey();
                if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session") && !name.equals("Authorization")) {
                    extra.put(name, header.getValue());
                }
            }
            c(a(last.b, this$0.l, extra, last.a));
        }

        private static String authorization(m.AuthenticationInfo auth, m.AuthUserInfo user, Uri uri, int method) {
            if (auth.a == m.AuthenticationInfo.BASIC) {
                String credentials = user.username + ":" + user.password;
                return "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
            }
            String ha1 = md5(user.username + ":" + auth.realm + ":" + user.password);
            String ha2 = md5(m.g(method) + ":" + uri);
            String response = md5(ha1 + ":" + auth.nonce + ":" + ha2);
            return "Digest username=\"" + user.username + "\", realm=\"" + auth.realm + "\", nonce=\"" + auth.nonce
                + "\", uri=\"" + uri + "\", response=\"" + response + "\"";
        }

        private static String md5(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) hex.append(String.format("%02x", b));
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Handles the server's replies to the client's requests. */
    public static final class b_2 {
        public final i_2 this$0;

        public b_2(i_2 client) {
            this.this$0 = client;
        }

        /** DESCRIBE answered: the session's description goes to the listener. */
        public void a(j_2 response) {
            this$0.o = 0;
            this$0.a.b(response.c);
        }

        /** OPTIONS answered: the session is described next when the server offers DESCRIBE. */
        public void b(n response) {
            if (response.b.contains(2)) {
                this$0.h.c(this$0.h.a(2, this$0.l, ImmutableMap.of(), this$0.i));
            } else {
                this$0.a.c("DESCRIBE not supported.", null);
            }
        }

        /** PAUSE answered: the session is ready again. */
        public void c() {
            this$0.o = 1;
        }

        /** PLAY answered: the session plays. */
        public void d(o response) {
            this$0.o = 2;
        }

        /** SETUP answered: the session's id is kept and the session is ready. */
        public void e(s response) {
            this$0.l = response.b.sessionId;
            this$0.o = 1;
        }
    }
}
