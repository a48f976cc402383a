package com.library.zomato.ordering.menucart.views

/** The sheet that customises an item (the menu's customisation sheet). */
typealias CustomizationContainerFragment = MenuCustomizationFragment
