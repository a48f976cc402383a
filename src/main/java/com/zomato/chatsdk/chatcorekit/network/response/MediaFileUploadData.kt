package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where an attached file's upload stands. */
enum class UploadStatus { UPLOADING, UPLOADED, FAILED }

/** An attached file's upload: the file ([fileId], its local [uriString]), its [status] and what the server kept ([uploadedData]). */
class MediaFileUploadData(
    @SerializedName("file_id")
    val fileId: String? = null,
    @SerializedName("status")
    val status: UploadStatus? = null,
    @SerializedName("uploaded_data")
    val uploadedData: String? = null,
    @SerializedName("uri")
    val uriString: String? = null
) : Serializable
