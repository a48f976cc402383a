// Stands for the Facebook SDK's crash shield (com.facebook.internal.instrument.crashshield.CrashShieldHandler)
// under its shortened name: b(owner) tells whether the owner's code was switched off by an earlier
// crash; a(owner, t) records a crash of the owner's code and switches it off.
package com.facebook.internal.instrument.crashshield;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    private static final Set<Object> crashed = ConcurrentHashMap.newKeySet();

    public static boolean b(Object owner) {
        return crashed.contains(owner);
    }

    public static void a(Object owner, Throwable t) {
        crashed.add(owner);
    }
}
