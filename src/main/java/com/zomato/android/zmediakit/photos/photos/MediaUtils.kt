package com.zomato.android.zmediakit.photos.photos

/** Where the media kit keeps its files. */
object MediaUtils {
    /** The folder (under the app's files) that media of [type] ("Video", "Photo" …) are saved in. */
    @JvmStatic
    fun getFolderName(type: String): String = "zmedia_$type"

    /** A new file name for a capture of [type] ("Camera" …), unique by the time it is made. */
    @JvmStatic
    fun createFileName(type: String): String = "${type}_${System.currentTimeMillis()}"
}
