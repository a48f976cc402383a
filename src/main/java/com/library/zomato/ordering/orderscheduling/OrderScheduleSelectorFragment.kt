package com.library.zomato.ordering.orderscheduling

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/** The sheet where the user picks when the order is delivered. */
class OrderScheduleSelectorFragment : BottomSheetDialogFragment() {
    /** What the sheet is opened with. */
    class InitModel : Serializable

    /** Hears the sheet (as the menu-cart event handler names it). */
    interface Listener

    /** Hears the sheet's pick (as the menu-cart screen names it). */
    interface SelectionListener
}
