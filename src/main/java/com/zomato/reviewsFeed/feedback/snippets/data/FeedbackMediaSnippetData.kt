package com.zomato.reviewsFeed.feedback.snippets.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The feedback form's photos snippet: its [title], the button that adds photos, and the photos picked ([selectedPhotoList]). */
class FeedbackMediaSnippetData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("button") val button: ButtonData? = null
) : UniversalRvData, Serializable {
    val selectedPhotoList: ArrayList<Photo> = ArrayList()
}
