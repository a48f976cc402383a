package com.library.zomato.ordering.menucart.utils

import com.library.zomato.ordering.menucart.views.MiniCartConfig

/** The menu button's mini cart as the server's [config] sets it up. */
class MiniCartHelper(val config: MiniCartConfig)
