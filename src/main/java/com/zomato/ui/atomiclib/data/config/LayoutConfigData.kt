package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/** The spacing around a view and its padding, as dimension resource ids (0: none). */
class LayoutConfigData(
    val topSpacingResId: Int = 0,
    val bottomSpacingResId: Int = 0,
    val leftSpacingResId: Int = 0,
    val rightSpacingResId: Int = 0,
    val topPaddingResId: Int = 0,
    val bottomPaddingResId: Int = 0,
    val leftPaddingResId: Int = 0,
    val rightPaddingResId: Int = 0
) : Serializable
