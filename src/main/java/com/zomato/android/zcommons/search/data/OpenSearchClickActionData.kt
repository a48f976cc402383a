package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The action "open the search screen": the hint ([placeHolder]) its search field shows. */
class OpenSearchClickActionData(
    @SerializedName("placeholder")
    val placeHolder: TextData? = null
) : Serializable
