package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/**
 * A tooltip that an action shows over a view.
 */
class TooltipActionData : Serializable
