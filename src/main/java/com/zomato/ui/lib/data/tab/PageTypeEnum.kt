package com.zomato.ui.lib.data.tab

/** The page types of the home tab's sub-tabs, as their arguments name them. */
enum class PageTypeEnum(val pageType: String) {
    PAGE_ORDER("PAGE_ORDER"),
    PAGE_SIDE_MENU("PAGE_SIDE_MENU"),
}
