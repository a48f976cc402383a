package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A form row (snippet type "toggle_form_field_type_2"): a title, a switch, and the text input
 * [inputFieldId] that the switch opens; [placeholder] is the input's hint.
 */
class ToggleFormFieldType2Data(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("input_field_id")
    @Expose
    val inputFieldId: String? = null,
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,
    @SerializedName("is_checked")
    @Expose
    var isChecked: Boolean? = null
) : UniversalRvData, Serializable {

    /** What the user typed into the input. */
    var inputText: String? = null

    /** The error shown under the input, kept so a row drawn again still shows it. */
    var errorText: String? = null
}

/** The server's complaint about one input of the form: its message and the input's id. */
class ToggleFormFieldType2ErrorState(
    @SerializedName("error_text")
    @Expose
    val errorText: String? = null,
    @SerializedName("input_field_id")
    @Expose
    val inputFieldId: String? = null
) : Serializable
