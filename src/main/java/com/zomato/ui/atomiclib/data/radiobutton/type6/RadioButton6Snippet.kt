package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.content.Context
import android.widget.FrameLayout
import android.widget.RadioButton
import com.application.zomato.language.sideProfile.genericForm.ClickActionDispatcher2
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A radio row (type 6): its radio and title; picking it tells [listener] with its [data]. */
class RadioButton6Snippet(context: Context) : FrameLayout(context) {
    interface Listener {
        fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6Data?)
    }

    val radioButton = RadioButton(context).also { addView(it) }
    var data: RadioButton6Data? = null
    var listener: Listener? = null

    init {
        radioButton.setOnClickListener(ClickActionDispatcher2(this, 26))
    }

    /** What a tap on the row tracks: its data. */
    val trackingData: RadioButton6Data? get() = data

    /** Shows [data]'s state: its title and whether it is picked. */
    fun refreshState() {
        radioButton.text = data?.title?.text
        radioButton.isChecked = data?.isSelected == true
    }
}

/** A type 6 radio row's data. */
class RadioButton6Data(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : Serializable
