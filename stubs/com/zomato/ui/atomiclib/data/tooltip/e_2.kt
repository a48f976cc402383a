// Stands for: the shipped app's shortened name of the UI kit's interface for an item that carries
// a tooltip.
package com.zomato.ui.atomiclib.data.tooltip

/** An item that carries the tooltip to show on it. */
interface e_2 {
    val toolTipDataContainer: ZTooltipDataContainer?
}
