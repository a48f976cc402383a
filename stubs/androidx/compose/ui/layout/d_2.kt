// Stands for the dining kit's holder of the app's communicator under its shortened name
// (androidx.compose.ui.layout.d_2, not served): [c] is the communicator the app sets at its start.
package androidx.compose.ui.layout

object d_2 {
    @JvmStatic
    var c: Any? = null
}
