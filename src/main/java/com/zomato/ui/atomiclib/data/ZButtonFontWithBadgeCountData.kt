package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The data of a font-icon button that carries a badge count (a header button): a button as any other. */
class ZButtonFontWithBadgeCountData : ButtonData()
