package com.zomato.crystal.util

/**
 * The lists of the order-tracking screen; renderers, spacing and action handling differ per list.
 */
enum class RVType {
    /** The main snippet list of the screen. */
    CRYSTAL_RV,

    /** The snippet list inside the bottom sheet. */
    CRYSTAL_BOTTOMSHEET_RV,

    /** The order-status timeline under the header. */
    CRYSTAL_TIMELINE_RV,

    /** The list of the support page. */
    CRYSTAL_SUPPORT_PAGE_RV,
}
