package com.application.zomato.gold

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What the gold full page opens with: its second bottom button ([bottomButton2]). */
class GoldFullPageInitModel(
    val bottomButton2: ButtonData? = null
) : Serializable
