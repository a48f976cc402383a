/*
 * Holds the Gson-mapped content of a photo-upload snippet: a heading, a title, photos with an id
 * and url each, and two buttons. All fields are private and are read only through the getters
 * below.
 */
package com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class UploadPhotosSnippetType1Data(
    @SerializedName("add_photo_button") @Expose private val addPhotoButton : ButtonData? = null,
    @SerializedName("heading") @Expose private val heading: String? = null,
    @SerializedName("title") @Expose private val title: TextData? = null,
    @SerializedName("photos") @Expose private val photos: List<PhotoData>? = null,
    @SerializedName("button") @Expose private val addPhotosBtnData: ButtonData? = null
    ) : BaseSnippetData(), UniversalRvData {

    data class PhotoData(
        @SerializedName("id") @Expose private val id: String? = null,
        @SerializedName("url") @Expose private val url: String? = null
    ) : Serializable {
        fun getId(): String? = id
        fun getUrl(): String? = url
    }

    fun getAddPhotoButton(): ButtonData? = addPhotoButton

    fun getAddPhotosBtnData(): ButtonData? = addPhotosBtnData

    fun getHeading(): String? = heading

    fun getPhotos(): List<PhotoData>? = photos

    fun getTitle(): TextData? = title

}
