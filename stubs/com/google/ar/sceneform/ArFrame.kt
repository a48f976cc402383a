// Stands for the AR library's frame of the scene (not served) under its shortened members: b is
// the camera's frame, whose a is the time it was taken, in nanoseconds.
package com.google.ar.sceneform

class ArFrame(val b: CameraFrame?) {
    class CameraFrame(val a: Long)
}
