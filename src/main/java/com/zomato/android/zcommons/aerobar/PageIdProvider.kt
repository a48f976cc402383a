package com.zomato.android.zcommons.aerobar

/** Gives the aero bar the id of the page in front ([currentPageId]); null when the page has none yet. */
interface PageIdProvider {
    val currentPageId: String?
}
