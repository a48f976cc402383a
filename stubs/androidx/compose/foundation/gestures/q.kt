// Stands for Compose's TransformScope (androidx.compose.foundation.gestures) under the shipped app's
// shortened name: a transform gesture applied by a zoom, a rotation and a pan (an Offset packed in a Long).
package androidx.compose.foundation.gestures

interface q {
    fun a(zoomChange: Float, rotationChange: Float, panChange: Long)
}
