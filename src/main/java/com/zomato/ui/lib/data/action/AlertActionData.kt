package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * An action's data that asks the screen to show a native alert dialog (its title, message and
 * image), with its positive and negative buttons' actions.
 */
class AlertActionData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("positive_action")
    val postivedialogActionItem: DialogActionItem? = null,
    @SerializedName("negative_action")
    val negativedialogActionItem: DialogActionItem? = null
) : Serializable {

    /** A dialog button: its [text], the action [type] it runs, and whether it only closes the dialog ([isDefaultAction]). */
    class DialogActionItem(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("is_default_action")
        val isDefaultAction: Boolean = false
    ) : Serializable
}
