// Stands for a shortened Kotlin helper of the shipped app (android.support.v4.media.session.d_2):
// [b] reads a dimension resource in whole pixels through a view's resources.
package android.support.v4.media.session

import android.view.View

object d_2 {
    @JvmStatic
    fun b(view: View, dimenRes: Int): Int = view.resources.getDimensionPixelSize(dimenRes)
}
