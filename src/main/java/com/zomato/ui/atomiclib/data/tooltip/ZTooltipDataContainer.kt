package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/**
 * A set of tooltips shown one after another.
 */
class ZTooltipDataContainer : Serializable
