package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The print upload snippet: its title and the file types it takes. */
class UploadFileData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("file_types") val fileTypes: List<String>? = null,
) : Serializable
