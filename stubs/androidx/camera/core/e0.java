// Stands for CameraX's forwarding image consumer (androidx.camera.core.e0) under its shortened name:
// o guards the pending value p and the scheduled flag q; f(value) hands a value on to the consumer.
package androidx.camera.core;

import androidx.core.util.Consumer;

public class e0 {
    public final Object o = new Object();
    public Object q;
    public Object p;
    private final Consumer<Object> consumer;

    public e0(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    public void f(Object value) {
        consumer.accept(value);
    }
}
