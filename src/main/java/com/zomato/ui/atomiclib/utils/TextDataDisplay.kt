package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.text.TextData

/** The text that a view shows for this data. */
fun TextData.toDisplayText(): String? = text
