// Stands for Compose's Shadow (androidx.compose.ui.graphics.Shadow) under its shortened name: colour, offset
// (packed x/y) and blur radius of a text shadow.
package androidx.compose.ui.graphics

data class k1(val color: Long, val offset: Long, val blurRadius: Float)
