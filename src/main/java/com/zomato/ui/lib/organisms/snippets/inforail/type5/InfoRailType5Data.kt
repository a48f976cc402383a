package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An info rail (type 5): a rail that sticks over a list. */
class InfoRailType5Data : UniversalRvData, Serializable
