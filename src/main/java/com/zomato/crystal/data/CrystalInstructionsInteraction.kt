package com.zomato.crystal.data

/** What the delivery-instruction snippets of the order-tracking sheet report to their screen. */
interface CrystalInstructionsInteraction {
    /** The rider instructions were edited: their text, where from, and the instructions by kind. */
    fun onSpecialInstructionsUpdated(specialInstructions: String, source: String?, instructionsMap: HashMap<*, *>)

    /** A bottom sheet of [bottomSheetType] was picked, with the items it shows. */
    fun onBottomSheetTypeSelected(bottomSheetType: String, list: ArrayList<*>?)
}
