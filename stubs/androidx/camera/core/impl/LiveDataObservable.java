// Stands for CameraX's LiveDataObservable (androidx.camera.core.impl): a holds its results (b_2:
// a value or an error), a_2 is an observer adapter that hands each result to its observer b
// while a (active) is set.
package androidx.camera.core.impl;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveDataObservable<T> {
    public final MutableLiveData<b_2<T>> a = new MutableLiveData<>();

    /** Publishes [value]. */
    public void c(T value) {
        a.postValue(new b_2<>(value, null));
    }

    /** Publishes [error]. */
    public void b(Throwable error) {
        a.postValue(new b_2<>(null, error));
    }

    public static final class a_2<T> implements Observer<b_2<T>> {
        public final AtomicBoolean a = new AtomicBoolean(true);
        public final Observer<T> b;

        public a_2(Observer<T> b) {
            this.b = b;
        }

        @Override
        public void onChanged(b_2<T> result) {
            if (a.get() && result.b == null) b.onChanged(result.a);
        }
    }

    public static final class b_2<T> {
        public final T a;
        public final Throwable b;

        public b_2(T a, Throwable b) {
            this.a = a;
            this.b = b;
        }
    }
}
