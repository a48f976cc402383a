// Stands for CameraX's camera (androidx.camera.camera2.internal.Camera2CameraImpl) by its own name:
// h its camera control, which counts the use cases being attached (h() drops one), E(infos) attaches
// use cases (kept in attached), f_2 a use case's info; e its state (InternalState), x whether it reopens
// by itself when the camera becomes free (active resuming), F(fromScheduledReopen) tries to open the camera.
// e_2 is its camera device's state callback (c(): whether a reopen resumes actively), b_2 a reopen that
// the callback scheduled (b: cancelled); G(fromScheduledReopen) opens the camera only when it is
// available (cameraAvailable), else waits for it (PENDING_OPEN).
// a is its use case attach state (core.impl.f1), q(message) logs a debug line and
// H() updates the capture session's config to the use cases still active (sessionUseCases).
// Detaching (f0 case 0): f_2.c()/d() a use case's id and class; h.h the preview state (e its aspect
// ratio), h.r(active); n() drops detached infos, A() swaps in a fresh capture session (m_2, made by v()),
// x() opens it; closing: k the camera device, i its state callback (a() cancels a scheduled reopen),
// B(state) sets the state, u() whether the session has closed, r() finishes closing, o() closes the camera.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import android.util.Log;
import android.util.Rational;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Camera2CameraImpl {
    public static final class f_2 {
        public final String a;
        public final Class<?> type;

        public f_2(String useCaseId) {
            this(useCaseId, null);
        }

        public f_2(String useCaseId, Class<?> useCaseType) {
            this.a = useCaseId;
            this.type = useCaseType;
        }

        public String c() {
            return a;
        }

        public Class<?> d() {
            return type;
        }
    }

    public static final class Control {
        public int useCount;
        public boolean active;
        public final PreviewState h = new PreviewState();

        public static final class PreviewState {
            public Rational e;
        }

        public void r(boolean isActive) {
            active = isActive;
        }

        public void g() {
            useCount++;
        }

        public void h() {
            useCount--;
        }
    }

    public enum InternalState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, CLOSING, REOPENING, RELEASING, RELEASED }

    public static final class e_2 {
        public final Camera2CameraImpl this$0;

        public b_2 scheduledReopen;

        public e_2(Camera2CameraImpl camera) {
            this.this$0 = camera;
        }

        /** Cancels the scheduled reopen; true when one was scheduled. */
        public boolean a() {
            if (scheduledReopen == null) return false;
            scheduledReopen.b = true;
            scheduledReopen = null;
            return true;
        }

        /** Whether the scheduled reopen forces the camera open (active resuming). */
        public boolean c() {
            return this$0.x;
        }

        public static final class b_2 {
            public final e_2 this$1;
            public volatile boolean b;

            public b_2(e_2 callback) {
                this.this$1 = callback;
            }
        }
    }

    public volatile InternalState e = InternalState.INITIALIZED;
    public volatile boolean cameraAvailable = true;

    public void G(boolean fromScheduledReopen) {
        if (e == InternalState.RELEASING || e == InternalState.RELEASED) return;
        e = cameraAvailable ? InternalState.OPENING : InternalState.PENDING_OPEN;
    }
    public volatile boolean x;

    public void F(boolean fromScheduledReopen) {
        if (e != InternalState.RELEASING && e != InternalState.RELEASED) e = InternalState.OPENING;
    }

    public final Control h = new Control();
    public final List<f_2> attached = new ArrayList<>();

    public void E(List<f_2> infos) {
        for (f_2 info : infos) if (!attached.contains(info)) attached.add(info);
    }

    public final androidx.camera.core.impl.f1 a = new androidx.camera.core.impl.f1();
    public final List<String> sessionUseCases = new ArrayList<>();

    public void q(String message) {
        Log.d("Camera2CameraImpl", message);
    }

    /** Updates the capture session's config to the active use cases. */
    public void H() {
        sessionUseCases.clear();
        for (Map.Entry<String, androidx.camera.core.impl.f1.a_2> entry : a.a.entrySet()) {
            if (entry.getValue().c) sessionUseCases.add(entry.getKey());
        }
    }

    public static final class Session {
        public boolean open;
        public boolean released;
    }

    public final e_2 i = new e_2(this);
    public CameraDevice k;
    public Session m_2 = new Session();

    public Session v() {
        return new Session();
    }

    public void n() {
        Iterator<f_2> it = attached.iterator();
        while (it.hasNext()) if (!a.a.containsKey(it.next().a)) it.remove();
    }

    public void A() {
        Session old = m_2;
        m_2 = v();
        old.open = false;
        old.released = true;
    }

    public void x() {
        m_2.open = true;
    }

    public void B(InternalState state) {
        q("Transitioning camera internal state: " + e + " --> " + state);
        e = state;
    }

    public boolean u() {
        return !m_2.open;
    }

    public void r() {
        k = null;
        if (e == InternalState.CLOSING) B(InternalState.INITIALIZED);
    }

    public void o() {
        m_2.open = false;
        if (k != null) k.close();
        r();
    }
}
