package com.zomato.android.zcommons.search.goldtoggle

import android.view.View

/** The gold toggle of a search page: set up with its data and tap listener, shown, and kept in step with the gold mode. */
interface GoldToggleController {
    /** The page the toggle is on, as tracked. */
    var source: String?

    /** The toggle's data; null before [setup]. */
    val toggleData: ToggleData?

    fun setup(data: ToggleData?, clickListener: View.OnClickListener?)

    fun show()

    /** The gold mode changed (for the search [searchId] on [source]): the toggle shows the mode now stored. */
    fun onToggleChanged(searchId: String?, source: String?)
}
