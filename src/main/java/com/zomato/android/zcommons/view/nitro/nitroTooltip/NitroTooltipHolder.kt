package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View

/** Holds a shown tooltip's view ([tooltipView]); a tap on it hides it. */
class NitroTooltipHolder(val tooltipView: View)
