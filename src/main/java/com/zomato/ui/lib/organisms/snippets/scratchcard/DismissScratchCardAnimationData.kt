package com.zomato.ui.lib.organisms.snippets.scratchcard

import java.io.Serializable

/**
 * Where a dismissed scratch card flies to on the screen behind it (the final x and y of its
 * centre, in pixels), and whether that screen shows its directions button.
 */
class DismissScratchCardAnimationData(
    val finalXCoordinate: Float? = null,
    val finalYCoordinate: Float? = null,
    val isDirectionsButtonVisible: Boolean = false
) : Serializable
