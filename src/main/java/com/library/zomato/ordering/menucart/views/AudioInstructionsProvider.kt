package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LiveData

/** Gives the cart's audio instructions the longest recording allowed, in seconds. */
interface AudioInstructionsProvider {
    fun getMaxAudioTimeLD(): LiveData<Int>
}
