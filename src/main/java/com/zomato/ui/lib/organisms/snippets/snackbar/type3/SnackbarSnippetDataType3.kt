package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The snackbar snippet type 3's data: its title. */
class SnackbarSnippetDataType3(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("icon") val iconData: IconData? = null
) : Serializable
