// Stands for CameraX's capture pipeline (androidx.camera.camera2.internal.Camera2CapturePipeline)
// under its shortened name u0: e_2 is its listener that waits for a capture result, a_2 the
// type of the callbacks that this listener hands on, a the completer of its future; f_2 its task that turns the torch on (a is
// the camera control, its j the torch control, whose a(completer, on) sets the torch); a_2 its AE
// precapture task (a: the camera control, b: the pipeline's state, whose b tells that the
// precapture was triggered).
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class u0 {
    public static final class a_2 {
        public final Camera2CameraControlImpl a;
        public final PipelineState b;

        public a_2(Camera2CameraControlImpl a, PipelineState b) {
            this.a = a;
            this.b = b;
        }
    }

    public static final class PipelineState {
        public boolean b;
    }

    public static final class e_2 {
        /** The completer of the future that waits for the 3A result. */
        public CallbackToFutureAdapter.Completer<Object> a;

        public interface a_2 {
        }
    }

    public static final class f_2 {
        public final CameraControl a = new CameraControl();

        public static final class CameraControl {
            public final TorchControl j = new TorchControl();
        }

        public static final class TorchControl {
            public boolean on;

            /** Turns the torch on or off and completes [completer] once it is set. */
            public void a(CallbackToFutureAdapter.Completer<Object> completer, boolean on) {
                this.on = on;
                completer.set(null);
            }
        }
    }
}
