// Stands for the shortened name of a listener of androidx.metrics.performance (not served); the
// app's callback classes implement b_2, and no member of it is called.
package androidx.metrics.performance;

public final class i_2 {
    private i_2() {}

    public interface b_2 {}
}
