package com.zomato.ui.atomiclib.data.interfaces

/** An item of a list in which the user picks items. */
interface SelectableItem
