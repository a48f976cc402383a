package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A scratch card's copy container: its copy icon, whose action copies the card's code. */
class ScratchCardCopyContainer(@SerializedName("copy_icon") val copyIcon: IconData? = null) : Serializable
