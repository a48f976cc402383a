package com.library.zomato.ordering.nitro.cart.instruction

import java.io.Serializable

/**
 * What the special instructions sheet opens with: its [title], the field's [editTextHint] and
 * [editTextSubtitle], the [specialInstructions] written so far and the longest text it takes
 * ([maxTextLength], -1: no limit).
 */
class OpenSpecialInstructionData(
    val title: String,
    val editTextHint: String,
    val editTextSubtitle: String?,
    val specialInstructions: String?,
    val maxTextLength: Int,
    /** The text of the sheet's save button (null: the sheet's own). */
    val buttonText: String? = null,
    /** The params posted back with the instructions. */
    val postbackParams: String? = null
) : Serializable
