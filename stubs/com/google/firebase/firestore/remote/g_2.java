// Stands for Firestore's datastore (com.google.firebase.firestore.remote.Datastore) under its shortened
// name: e is the set of response headers (lower case) that it logs.
package com.google.firebase.firestore.remote;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class g_2 {
    public static final Set<String> e = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace")));
}
