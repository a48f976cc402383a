package com.library.zomato.ordering.menucart.rv.data

/** Whether a toggle (an item's favourite mark) is set. */
enum class ToggleState { STATE_MARKED, STATE_UNMARKED }
