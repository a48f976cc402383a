package com.zomato.android.zmediakit.photos.photos

/** Where the media kit keeps its files. */
object MediaUtils {
    /** The folder (under the app's files) that media of [type] ("Video", "Photo" …) are saved in. */
    @JvmStatic
    fun getFolderName(type: String): String = "zmedia_$type"
}
