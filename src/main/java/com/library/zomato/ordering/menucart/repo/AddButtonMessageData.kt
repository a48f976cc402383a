package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.data.button.ButtonData

/** What the customisation sheet's add button shows: its button (icons) and its message (e.g. "Add item ₹250"). */
class AddButtonMessageData(
    val buttonData: ButtonData,
    val message: CharSequence?
)
