package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus

/**
 * A chat form's attachment fields ([attachments], by field id) with their picked files; the form
 * ([interaction]) hears each change, and may be sent only when no file is uploading or failed.
 */
class ChatDynamicFormHelperImpl(val interaction: Interaction) {
    interface Interaction {
        fun onFormDataChanged()

        /** The field [id] shows its data again. */
        fun onFieldRefreshed(id: String)

        /** The form's submit button is enabled or not. */
        fun onSubmitStateChanged(enabled: Boolean)
    }

    /** An attachment field's picked files. */
    class AttachmentData(val selectedFiles: MutableList<SelectedFile> = mutableListOf())

    /** A picked file and how its upload stands. */
    class SelectedFile(val fileId: String?) {
        var status: UploadStatus? = null
        var uploadedData: String? = null
        var uriString: String? = null
    }

    val attachments = HashMap<String, AttachmentData>()

    fun getAttachmentData(id: String): AttachmentData? = attachments[id]

    fun refreshField(id: String) = interaction.onFieldRefreshed(id)

    fun updateSubmitState() {
        val files = attachments.values.flatMap { it.selectedFiles }
        interaction.onSubmitStateChanged(files.none { it.status == UploadStatus.UPLOADING || it.status == UploadStatus.FAILED })
    }
}
