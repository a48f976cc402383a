package com.zomato.android.zcommons.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A selectable button row: its text (and the look the server may give it), the action it runs, and whether it is picked. */
class ActionButtonData(
    val id: String?,
    val image: ImageData?,
    val text: String?,
    val subtitle: TextData?,
    val textColor: ColorData?,
    val bgColor: ColorData?,
    val borderColor: ColorData?,
    val clickAction: ActionItemData? = null,
    var isSelected: Boolean = false
) : BaseTrackingData(), UniversalRvData
