// Stands for CameraX's LiveDataObservable (androidx.camera.core.impl) as the shipped app's
// shortened code uses it: a holds its results (b_2: a value a or an error b), a_2 is an observer
// adapter that hands each value to its observer b while a (active) is set.
package androidx.camera.core.impl;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveDataObservable {
    public final MutableLiveData<b_2> a = new MutableLiveData<>();

    public static final class a_2 implements Observer<b_2> {
        public final AtomicBoolean a = new AtomicBoolean(true);
        public final Observer<Object> b;

        public a_2(Observer<Object> b) {
            this.b = b;
        }

        @Override
        public void onChanged(b_2 result) {
            if (a.get() && result.b == null) b.onChanged(result.a);
        }
    }

    public static final class b_2 {
        public final Object a;
        public final Throwable b;

        public b_2(Object a, Throwable b) {
            this.a = a;
            this.b = b;
        }
    }
}
