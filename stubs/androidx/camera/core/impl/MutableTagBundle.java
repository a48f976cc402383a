// Stands for CameraX's mutable tag bundle (androidx.camera.core.impl.MutableTagBundle; not served):
// the tags that a capture request carries, a being the map of tag key to value.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public final class MutableTagBundle {
    public final Map<String, Object> a = new HashMap<>();
}
