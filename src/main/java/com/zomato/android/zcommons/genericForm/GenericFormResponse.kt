package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import java.io.Serializable

/** A generic form page from the server: the page's data and an action to run when it loads. */
class GenericFormResponse(
    @SerializedName("response")
    val response: PageData? = null,
    @SerializedName("page_load_action")
    val pageLoadAction: ActionItemData? = null
) : Serializable {

    /** The page-level part of the form: its title, the button under the form and its consent checkbox with the checkbox's text. */
    class PageData(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("bottom_button")
        val bottomButton: BottomButton? = null,
        @SerializedName("checkbox")
        val checkbox: CheckBoxModel? = null,
        @SerializedName("checkbox_text")
        val checkboxText: TextData? = null
    ) : Serializable

    /** The form's bottom button. */
    class BottomButton(
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
