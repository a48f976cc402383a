package com.zomato.crystal.util

/**
 * What the order-tracking header tells its screen.
 */
interface CrystalHeaderInteraction {
    /** The user expanded or collapsed the masthead. */
    fun onMastheadToggle(isExpanded: Boolean)

    /** The timeline under the header changed its layout, so its height may have changed. */
    fun onTimelineLayoutChanged()

    /** The header asked to be collapsed ([collapsed]) or expanded. */
    fun onHeaderCollapseChanged(collapsed: Boolean)
}
