// Stands for Compose's DrawStyle (androidx.compose.ui.graphics.drawscope.DrawStyle) under its shortened name:
// fill or stroke.
package androidx.compose.ui.graphics.drawscope

abstract class g_2
