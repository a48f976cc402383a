// Stands for CameraX's use case attach state (androidx.camera.core.impl.UseCaseAttachState, shortened
// f1; not served): a holds each use case's attach info by id (a_2: its session config a, b whether it is attached,
// c whether the use case is active); b() the ids of the attached ones; c(id) marks a use case inactive, d(id, config) gives a known use case its new
// session config.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class f1 {
    public static final class a_2 {
        public SessionConfig a;
        public boolean b;
        public boolean c;

        public a_2(SessionConfig sessionConfig) {
            this.a = sessionConfig;
        }
    }

    public final Map<String, a_2> a = new LinkedHashMap<>();

    public List<String> b() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, a_2> entry : a.entrySet()) if (entry.getValue().b) ids.add(entry.getKey());
        return ids;
    }

    public void c(String useCaseId) {
        a_2 info = a.get(useCaseId);
        if (info != null) info.c = false;
    }

    public void d(String useCaseId, SessionConfig sessionConfig) {
        a_2 info = a.get(useCaseId);
        if (info != null) info.a = sessionConfig;
    }
}
