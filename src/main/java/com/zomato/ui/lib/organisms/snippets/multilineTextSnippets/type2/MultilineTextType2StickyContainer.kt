package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The multiline text snippet's sticky bottom container: its button. */
class MultilineTextType2StickyContainer(@SerializedName("button") val button: ButtonData? = null) : Serializable
