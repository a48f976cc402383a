// Stands for a shortened Kotlin helper of the shipped app (android.support.v4.media.session.c_2):
// [d] reads a dimension resource through a view's resources.
package android.support.v4.media.session

import android.view.View

object c_2 {
    @JvmStatic
    fun d(view: View, dimenRes: Int): Float = view.resources.getDimension(dimenRes)
}
