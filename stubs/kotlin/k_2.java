// Stands for a Kotlin standard library number function under the shortened class name the shipped
// app calls it by (kotlin.k_2): a(value) is Long.toInt() (keeps the low 32 bits).
package kotlin;

public final class k_2 {
    private k_2() {
    }

    public static int a(long value) {
        return (int) value;
    }
}
