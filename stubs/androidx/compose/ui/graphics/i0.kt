// Stands for Compose's Canvas (androidx.compose.ui.graphics.Canvas) under its shortened name: the surface
// laid-out text is drawn on, over an Android canvas.
package androidx.compose.ui.graphics

import android.graphics.Canvas

interface i0 {
    val nativeCanvas: Canvas
}
