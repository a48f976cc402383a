/*
 * Declares only abstract members, with no state or default bodies, so each implementer must supply
 * every query and both drawing methods. Callers pass character offsets, line indices or packed
 * Long positions and receive e_2 rectangles, resolved directions, floats, indices, an AndroidPath
 * or a list of e_2.
 */
package androidx.compose.ui.text

import androidx.compose.ui.geometry.e_2
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.g0
import androidx.compose.ui.graphics.i0
import androidx.compose.ui.graphics.k1
import androidx.compose.ui.graphics.drawscope.g_2
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.h_2

// Laid-out text: geometry queries by offset or line, and drawing.
interface f_2 {
    fun a(offset: Int): e_2

    /**
     * The two drawing entry points differ: b paints with a brush, alpha and optional draw style,
     * while u takes a color packed as a Long; both accept optional shadow and decoration.
     */
    fun b(canvas: i0, brush: g0, alpha: Float, shadow: k1?, decoration: h_2?, drawStyle: g_2?)

    fun c(offset: Int): ResolvedTextDirection

    fun d(index: Int): Float

    fun e(offset: Int): Long

    fun f(): Float

    fun g(position: Long): Int

    fun getHeight(): Float

    fun getWidth(): Float

    fun h(index: Int): Int

    fun i(index: Int, flag: Boolean): Int

    fun j(position: Float): Int

    fun k(index: Int): Float

    fun l(index: Int): Float

    fun m(offset: Int): e_2

    fun n(index: Int): Float

    fun o(start: Int, end: Int): AndroidPath

    fun p(offset: Int, flag: Boolean): Float

    fun q(): Float

    fun r(index: Int): Int

    fun s(offset: Int): ResolvedTextDirection

    fun t(): List<e_2>

    fun u(canvas: i0, color: Long, shadow: k1?, decoration: h_2?)
}
