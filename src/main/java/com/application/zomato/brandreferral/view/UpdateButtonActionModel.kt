package com.application.zomato.brandreferral.view

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A change to the page's button at [position] in its button container: a loader while [showLoader], else [buttonData]. */
data class UpdateButtonActionModel(
    val position: Int,
    val buttonData: ButtonData?,
    val showLoader: Boolean
)
