package com.zomato.android.zcommons.view.nitro.nitroTooltip

/** The nitro views' name for the tooltip a screen holds. */
typealias TooltipHolder = com.zomato.ui.lib.utils.TooltipHolder
