// Stands for a shortened Kotlin helper of the shipped app (androidx.compose.foundation.layout.c_2):
// [c] reads a dimension resource in whole pixels through a view's context; [message] is the
// null-check message of the context getter.
package androidx.compose.foundation.layout

import android.view.View

object c_2 {
    @JvmStatic
    fun c(view: View, message: String, dimenRes: Int): Int =
        requireNotNull(view.context) { message }.resources.getDimensionPixelSize(dimenRes)
}
