// Stands for Compose's AwaitPointerEventScope (androidx.compose.ui.input.pointer) under the shipped
// app's shortened name: J suspends until the next pointer event of the given pass and returns it.
package androidx.compose.ui.input.pointer

interface c_2 {
    suspend fun J(pass: PointerEventPass): Any
}
