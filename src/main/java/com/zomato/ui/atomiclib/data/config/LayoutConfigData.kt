package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/** The spacing around a view, as dimension resource ids (0: none). */
class LayoutConfigData(
    val topSpacingResId: Int = 0,
    val bottomSpacingResId: Int = 0,
    val leftSpacingResId: Int = 0,
    val rightSpacingResId: Int = 0
) : Serializable
