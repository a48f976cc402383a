package com.application.zomato.user.contactPermissions.view

import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tab of the contact permissions page, with its bottom button; [interaction] runs the button's action. */
class ContactPermissionsTabFragment : Fragment() {
    /** Runs a tab's click action; [callback] hears back on the tab. */
    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?, callback: TabActionCallback)
    }

    /** The tab's page from the server. */
    class TabResponse(
        @SerializedName("bottom_button")
        val bottomButton: ButtonData? = null
    ) : Serializable

    lateinit var interaction: Interaction
    var tabResponse: TabResponse? = null
}
