package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/** How a snippet's container animates: [containerAnimationData] is the animation's data (e.g. a [ColorSwitchData]). */
class ContainerAnimationData(val containerAnimationData: Any? = null) : Serializable
