package com.zomato.android.zcommons.data

import java.io.Serializable

/** A photo picked for an upload: where it is ([uri]), its [type] (e.g. "TYPE_DEVICE"), its caption and id on the server. */
class SelectedPhoto(val uri: String?, val type: String?, val caption: String?, val photoId: String?) : Serializable
