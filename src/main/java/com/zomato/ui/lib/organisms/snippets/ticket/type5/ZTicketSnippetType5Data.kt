/*
 * Holds the ticket snippet's server data under Gson keys: an id, a bottom container with a button,
 * and a right container with an icon. Every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The ticket snippet type 5 from the server; its bottom container holds a button. */
class ZTicketSnippetType5Data(
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("right_container")
    val rightContainerData: RightContainerData? = null
) : Serializable {
    /**
     * A missing right_container and a missing icon both leave the icon unreachable as null.
     */
    class RightContainerData(
        @SerializedName("icon")
        val iconData: IconData? = null
    ) : Serializable

    /**
     * Read through bottomContainerData, which is null when bottom_container is absent.
     */
    class BottomContainerData(
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
