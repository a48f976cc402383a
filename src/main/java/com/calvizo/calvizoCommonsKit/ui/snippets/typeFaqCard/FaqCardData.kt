package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The FAQ card sent by the server: its title and its questions, each with its answer. */
class FaqCardData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("qna")
    @Expose
    val qna: List<FaqData?>? = null
) : UniversalRvData, Serializable {

    /** One question of the card and its answer. */
    class FaqData(
        @SerializedName("question")
        @Expose
        val question: TextData? = null,
        @SerializedName("answer")
        @Expose
        val answer: TextData? = null
    ) : Serializable
}
