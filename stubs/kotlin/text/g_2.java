// Stands for the Kotlin standard library's string test under the shortened name the code calls (g_2.w: startsWith).
package kotlin.text;

public final class g_2 {
    private g_2() {
    }

    public static boolean w(String text, String prefix, boolean ignoreCase) {
        return text != null && StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
