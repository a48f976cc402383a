// Stands for Compose's IntOffset under its shortened name (androidx.compose.ui.unit.h_2, not
// served): only its companion [b] (of type [a_2]).
package androidx.compose.ui.unit

class h_2 {
    class a_2

    companion object {
        @JvmField
        val b = a_2()
    }
}
