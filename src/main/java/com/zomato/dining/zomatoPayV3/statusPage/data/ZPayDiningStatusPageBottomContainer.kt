package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import java.io.Serializable

/** The bottom of the dining payment status page: a snackbar (if any) over its button, whose tap runs the button's action. */
class ZPayDiningStatusPageBottomContainer(
    @Expose @SerializedName("snackbar") val snackbar: SnackbarSnippetDataType3? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
