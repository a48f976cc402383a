// Stands for CameraX's camera2 request processor under its shortened name (androidx.camera.camera2.internal.h1;
// not served): a session processor's requests go to [captureSession], drawing on [surfaces].
package androidx.camera.camera2.internal

import androidx.camera.core.impl.SessionProcessorSurface

class h1(val captureSession: CaptureSession, val surfaces: List<SessionProcessorSurface>)
