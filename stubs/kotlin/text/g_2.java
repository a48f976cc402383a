// Stands for the Kotlin standard library's string tests under the shortened names the code calls (g_2.w: startsWith, g_2.C: isBlank).
package kotlin.text;

public final class g_2 {
    private g_2() {
    }

    public static boolean w(String text, String prefix, boolean ignoreCase) {
        return text != null && StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean C(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
