// CameraX's preview stream state observer (androidx.camera.view.PreviewStreamStateObserver) under its
// shortened name.
package androidx.camera.view

typealias o = PreviewStreamStateObserver
