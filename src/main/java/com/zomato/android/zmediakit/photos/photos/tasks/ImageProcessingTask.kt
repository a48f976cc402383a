package com.zomato.android.zmediakit.photos.photos.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import java.io.File

/**
 * Re-encodes [images] as JPEGs (quality [QUALITY]) into the cache folder off the main thread and
 * hands the new files to [listener]; an image that cannot be read is handed on as it was.
 */
@Suppress("DEPRECATION")
class ImageProcessingTask(private val images: List<File>?, private val listener: Listener, context: Context) :
    AsyncTask<Unit, Unit, List<File>>() {

    fun interface Listener {
        fun onImagesProcessed(images: List<File>)
    }

    private val cacheDir = context.cacheDir

    override fun doInBackground(vararg params: Unit?): List<File> = images.orEmpty().mapIndexed { index, image ->
        val bitmap = BitmapFactory.decodeFile(image.path) ?: return@mapIndexed image
        val out = File(cacheDir, "processed_${index}_${image.nameWithoutExtension}.jpg")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        out
    }

    override fun onPostExecute(result: List<File>) = listener.onImagesProcessed(result)

    companion object {
        const val QUALITY = 80
    }
}
