// Stands for Compose's Offset companion (androidx.compose.ui.geometry) under the shipped app's
// shortened name: `c` is Offset.Zero, both coordinates 0f packed in a Long.
package androidx.compose.ui.geometry

object d_2 {
    const val c: Long = 0L
}
