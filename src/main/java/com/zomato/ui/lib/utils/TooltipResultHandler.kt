package com.zomato.ui.lib.utils

/** Where a tooltip's result goes; a screen keeps the one its tooltip listener is handed. */
interface TooltipResultHandler
