// Stands for CameraX's FocusMeteringAction under its shortened name x: the focus and metering asked for.
package androidx.camera.core

class x
