// Stands for the Kotlin standard library's map builders under the shortened name the code calls (r.e: mapOf).
package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

public final class r {
    private r() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> e(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
