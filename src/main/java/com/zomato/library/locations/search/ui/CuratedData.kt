/*
 * Carries a built item list with scroll-to-top and dark-mode flags, dark mode defaulting to false.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData

data class CuratedData(val list: List<RecyclerViewItemData>, val scrollToTop: Boolean, val isDarkModeEnabled : Boolean = false)
