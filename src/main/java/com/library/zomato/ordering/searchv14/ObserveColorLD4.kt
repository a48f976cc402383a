/*
 * Sets or clears a top gradient overlay on the back icon. True clears the foreground, and false or
 * null set the gradient drawable. Both branches run only on API level M or higher.
 */
package com.library.zomato.ordering.searchv14

import android.os.Build
import androidx.core.content.ContextCompat
import com.application.zomato.R

internal class ObserveColorLD4(
    private val fragment: SearchV14Fragment
) : (Boolean?) -> Unit {
    override fun invoke(status: Boolean?) {
        if (status == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.backIcon?.foreground = null
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If the fragment has no context, the foreground is set to null.
                fragment.backIcon?.foreground = fragment.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.gradient_black_top_transparent_type_2
                    )
                }
            }
        }
    }
}
