// Stands for Compose's PointerEventPass (androidx.compose.ui.input.pointer): the pass of the pointer
// input tree that an awaited event is read in.
package androidx.compose.ui.input.pointer

enum class PointerEventPass { Main }
