// Stands for Compose's Brush (androidx.compose.ui.graphics.Brush) under its shortened name: what text is
// painted with (a solid colour or a shader).
package androidx.compose.ui.graphics

abstract class g0
