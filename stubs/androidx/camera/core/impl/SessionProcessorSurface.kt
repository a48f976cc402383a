// Stands for CameraX's SessionProcessorSurface (androidx.camera.core.impl; not served): an output
// surface of a session processor.
package androidx.camera.core.impl

class SessionProcessorSurface : DeferrableSurface()
