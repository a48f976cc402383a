package com.zomato.ui.atomiclib.utils

/** Gives a list row's spacing config (a row's decorations look for it). */
interface SpacingConfigProvider
