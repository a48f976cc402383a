package com.library.zomato.ordering.menucart.models

/** Where a customisation edits the item: [Cart] edits one already in the cart, [Menu] one picked on a menu, [CDMenu] one of a dine-in (CD) menu. */
enum class CustomizationType { Cart, Menu, CDMenu }
