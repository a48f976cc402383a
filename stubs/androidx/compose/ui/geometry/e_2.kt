// Stands for Compose's Rect (androidx.compose.ui.geometry.Rect) under its shortened name: left, top, right, bottom.
package androidx.compose.ui.geometry

data class e_2(val left: Float, val top: Float, val right: Float, val bottom: Float)
