// Stands for Compose's TextDecoration (androidx.compose.ui.text.style.TextDecoration) under its shortened name:
// a mask of underline (1) and line-through (2).
package androidx.compose.ui.text.style

data class h_2(val mask: Int)
