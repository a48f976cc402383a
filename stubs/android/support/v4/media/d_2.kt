// Stands for a shortened Kotlin helper of the shipped app (android.support.v4.media.d_2):
// [s] gives a window a plain background of a colour (0: transparent, so the content's own shape shows).
package android.support.v4.media

import android.graphics.drawable.ColorDrawable
import android.view.Window

object d_2 {
    @JvmStatic
    fun s(color: Int, window: Window) = window.setBackgroundDrawable(ColorDrawable(color))
}
