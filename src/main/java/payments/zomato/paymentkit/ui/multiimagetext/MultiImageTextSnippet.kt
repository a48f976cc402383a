/*
 * Lays out a vertical view with a row of images above a title. Each time data is set, the image
 * row is rebuilt from scratch.
 */
package payments.zomato.paymentkit.ui.multiimagetext

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows a [MultiImageTextSnippetData]: its images in a row, its title under them. */
class MultiImageTextSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val imagesRow = LinearLayout(context)
    private val titleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(imagesRow)
        addView(titleView)
    }

    fun setData(data: MultiImageTextSnippetData?) {
        // Clearing first means null data or an empty image list leaves the row empty instead of
        // showing the previous images.
        imagesRow.removeAllViews()
        data?.images?.forEach { image -> imagesRow.addView(ImageView(context).also { AtomicViewUtils.loadImage(it, image, null) }) }
        AtomicViewUtils.setTextData(titleView, data?.title)
    }
}
