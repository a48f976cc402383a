// Stands for a shortened Kotlin helper of the shipped app (androidx.appcompat.widget.c_2):
// [c] reads a colour resource through a view's context (in the context's theme).
package androidx.appcompat.widget

import android.view.View
import androidx.core.content.ContextCompat

object c_2 {
    @JvmStatic
    fun c(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)
}
