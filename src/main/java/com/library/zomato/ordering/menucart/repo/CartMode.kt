package com.library.zomato.ordering.menucart.repo

/** Whether a cart is on screen (FOREGROUND) or only kept up to date behind the menu (BACKGROUND). */
enum class CartMode {
    FOREGROUND,
    BACKGROUND
}
