package com.zomato.crystal.data

/** The screen that opened the special instructions page: it gets the instructions written there. */
interface SpecialInstructionsCommunicator {
    /** The instructions were saved: the text, for [itemId] (null: the whole order), with [instructionsMap] of all of them. */
    fun onSpecialInstructionsSaved(specialInstructions: String, itemId: String?, instructionsMap: HashMap<*, *>)

    /** The instructions of each kind changed. */
    fun onInstructionsUpdated(instructionsMap: HashMap<String, InstructionData>)

    /** The order's special instruction is now [specialInstructions]. */
    fun setSpecialInstructions(specialInstructions: String)
}
