// Stands for CameraX's ZoomControl (androidx.camera.camera2.internal.ZoomControl) under its
// shortened name: f is whether the camera is active, c the current zoom state (d(ratio) sets it),
// e the zoom implementation (e(ratio, completer) applies a ratio), a the camera control
// (t() updates the session config), b(state) publishes a state to the zoom live data.
package androidx.camera.camera2.internal;

import androidx.camera.core.j2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

public final class n3 {
    public boolean f;
    public final State c = new State();
    public final ZoomImpl e;
    public final CameraControlImpl a;
    public final MutableLiveData<j2> zoomState = new MutableLiveData<>();

    public n3(ZoomImpl e, CameraControlImpl a) {
        this.e = e;
        this.a = a;
    }

    public void b(j2 state) {
        zoomState.postValue(state);
    }

    /** The zoom state that changes as the zoom does. */
    public static final class State implements j2 {
        private float ratio = 1.0f;

        public void d(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float c() {
            return ratio;
        }
    }

    public interface ZoomImpl {
        void e(float ratio, CallbackToFutureAdapter.Completer<Void> completer);
    }

    public interface CameraControlImpl {
        void t();
    }
}
