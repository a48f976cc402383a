package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A chat icon that runs [action] when tapped. */
class ActionableIcon(val action: ActionItemData? = null)
