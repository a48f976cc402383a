package com.library.zomato.ordering.menucart.views

/** What the user opened or closed over the menu, that the menu's floating button reacts to. */
enum class UiInteractionsForMenuFab {
    OPEN_MENU_CUSTOMIZATION_FRAGMENT,
    OPEN_DETAIL_CUSTOMIZATION_FRAGMENT,
    OPEN_DINING_MENU_CUSTOMIZATION_FRAGMENT,
    OPEN_EDV_CUSTOMIZATION_FRAGMENT,
    OPEN_CDMENU_CUSTOMIZATION_FRAGMENT,
    OPEN_MENU_REPEAT_CUSTOMIZATION_FRAGMENT,
    OPEN_REMOVE_CUSTOMIZATION_FRAGMENT,
    CLOSE_MENU_SEARCH_FRAGMENT
}
