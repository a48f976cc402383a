package com.zomato.sushilib.utils.color

import android.content.Context
import android.graphics.Color

/**
 * Resolves a colour of the design system's palette by its [color] type (e.g. "red") and [tint]
 * (e.g. 500), from the colour resources named sushi_<type>_<tint>.
 */
class ColorResolver(private val context: Context) {
    var color: String = ""
    var tint: Int = 500

    /** The palette colour, or black when the palette has no such colour. */
    fun resolve(): Int = resolveOrNull() ?: Color.BLACK

    fun resolveOrNull(): Int? {
        val type = color.trim().lowercase()
        if (type.isEmpty()) return null
        val name = if (type == "white" || type == "black") "sushi_$type" else "sushi_${type}_$tint"
        val id = context.resources.getIdentifier(name, "color", context.packageName)
        return if (id == 0) null else context.getColor(id)
    }
}
