package com.zomato.ui.lib.data.tooltipsnippet.type2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of a tooltip snippet (type 2) shown on a page. */
class TooltipSnippetType2Data : UniversalRvData, Serializable
