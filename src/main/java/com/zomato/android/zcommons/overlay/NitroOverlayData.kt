package com.zomato.android.zcommons.overlay

import java.io.Serializable

/** What a [BaseNitroOverlay] shows over a screen. */
open class NitroOverlayData : Serializable
