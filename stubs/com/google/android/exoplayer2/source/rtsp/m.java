// Stands for ExoPlayer's RtspMessageUtil under its shortened name: a and b are the request- and
// status-line patterns, h the line separator; a(method) and g(code) turn a method name into its
// code and back, b(Public header) lists the methods a server offers, c(Session header) parses a
// session, d(uri)/f(uri) take the user info of a URI out, e(WWW-Authenticate) parses a challenge.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;
import com.google.android.exoplayer2.ParserException;
import com.google.common.collect.ImmutableList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class m {
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String h = "\r\n";

    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern CHALLENGE = Pattern.compile("(Basic|Digest)\\s+(.+)");
    private static final Pattern REALM = Pattern.compile("realm=\"([^\"]*)\"");
    private static final Pattern NONCE = Pattern.compile("nonce=\"([^\"]*)\"");

    /** The RTSP methods, by code (the index; 0: unset). */
    private static final String[] METHODS = {
        "", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
        "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"
    };

    private m() {}

    public static int a(String method) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(method)) return i;
        }
        throw new IllegalArgumentException(method);
    }

    public static String g(int method) {
        if (method <= 0 || method >= METHODS.length) throw new IllegalStateException();
        return METHODS[method];
    }

    /** The methods of a Public header (empty when there is none). */
    public static ImmutableList<Integer> b(String publicHeader) {
        if (publicHeader == null) return ImmutableList.of();
        ImmutableList.Builder<Integer> methods = new ImmutableList.Builder<>();
        for (String method : publicHeader.split(",\\s?")) {
            methods.add(a(method.trim()));
        }
        return methods.build();
    }

    public static SessionHeader c(String sessionHeader) throws ParserException {
        Matcher matcher = SESSION.matcher(sessionHeader);
        if (!matcher.matches()) throw ParserException.createForMalformedManifest(sessionHeader, null);
        String timeout = matcher.group(2);
        return new SessionHeader(matcher.group(1), timeout == null ? 60_000L : Long.parseLong(timeout) * 1000);
    }

    /** The user name and password in [uri], or null when it has none. */
    public static AuthUserInfo d(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) return null;
        int colon = userInfo.indexOf(':');
        return new AuthUserInfo(userInfo.substring(0, colon), userInfo.substring(colon + 1));
    }

    /** [uri] without its user info. */
    public static Uri f(Uri uri) {
        if (uri.getUserInfo() == null) return uri;
        String authority = uri.getEncodedAuthority();
        return uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    public static AuthenticationInfo e(String challenge) throws ParserException {
        Matcher matcher = CHALLENGE.matcher(challenge);
        if (!matcher.find()) throw ParserException.createForMalformedManifest("Invalid WWW-Authenticate header " + challenge, null);
        int mechanism = "Basic".equals(matcher.group(1)) ? AuthenticationInfo.BASIC : AuthenticationInfo.DIGEST;
        Matcher realm = REALM.matcher(matcher.group(2));
        Matcher nonce = NONCE.matcher(matcher.group(2));
        return new AuthenticationInfo(mechanism, realm.find() ? realm.group(1) : "", nonce.find() ? nonce.group(1) : "");
    }

    /** A Session header: the session's id and how long it lives without a request. */
    public static final class SessionHeader {
        public final String sessionId;
        public final long timeoutMs;

        public SessionHeader(String sessionId, long timeoutMs) {
            this.sessionId = sessionId;
            this.timeoutMs = timeoutMs;
        }
    }

    /** A user name and password taken from a URI. */
    public static final class AuthUserInfo {
        public final String username;
        public final String password;

        public AuthUserInfo(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /** A server's authentication challenge: its mechanism (a: 1 basic, 2 digest), realm and nonce. */
    public static final class AuthenticationInfo {
        public static final int BASIC = 1;
        public static final int DIGEST = 2;
        public final int a;
        public final String realm;
        public final String nonce;

        public AuthenticationInfo(int a, String realm, String nonce) {
            this.a = a;
            this.realm = realm;
            this.nonce = nonce;
        }
    }
}
