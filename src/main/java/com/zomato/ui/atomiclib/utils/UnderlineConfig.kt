package com.zomato.ui.atomiclib.utils

/**
 * How [CustomUnderlineSpan] draws: the line's [color], its rounded ends' [cornerRadius], its
 * [yOffset] below the text's baseline, its [strokeSize] and its [width] (null: the text's width),
 * all in pixels.
 */
class UnderlineConfig(
    val color: Int,
    val cornerRadius: Float,
    val yOffset: Float,
    val strokeSize: Float,
    val width: Float?
)
