// Stands for CameraX's ImmutableZoomState: d(state) is create(), a copy of a zoom state that later
// changes of the state do not reach.
package androidx.camera.core.internal;

import androidx.camera.core.j2;

public abstract class ImmutableZoomState implements j2 {
    public static a_2 d(j2 state) {
        return new a_2(state.c());
    }
}
