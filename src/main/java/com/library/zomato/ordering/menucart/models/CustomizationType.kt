package com.library.zomato.ordering.menucart.models

/** Where a customisation edits the item: [Cart] edits one already in the cart. */
enum class CustomizationType { Cart }
