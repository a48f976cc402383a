package com.zomato.ui.lib.data.interfaces

import java.io.Serializable

/** How a snippet's card sits in its list: the [spacing] around it and its [cornerRadius] (pixels). */
class CardUIData(
    val spacing: Float? = null,
    val cornerRadius: Float? = null
) : Serializable
