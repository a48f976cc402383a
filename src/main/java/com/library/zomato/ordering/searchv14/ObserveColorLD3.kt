/*
 * Only an explicit true raises the app bar, using the fragment's scroll distance threshold as the
 * elevation. False or null set it to zero.
 */
package com.library.zomato.ordering.searchv14

internal class ObserveColorLD3(
    private val fragment: SearchV14Fragment
) : (Boolean?) -> Unit {
    override fun invoke(showAppBarElevation: Boolean?) {
        if (showAppBarElevation == true) {
            fragment.appBarLayout?.elevation = fragment.scrollDistanceThreshold.toFloat()
        } else {
            fragment.appBarLayout?.elevation = 0f
        }
    }
}
