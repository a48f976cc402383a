/*
 * Holds an image collection snippet's server data and a right container whose taps go to a
 * SnippetClickDispatcher built with this view and the number 1. The data class follows the
 * server's JSON by its Gson names, nesting right_container, bottom_container and container1 down
 * to a single image. Each level is nullable and defaults to null, so a missing key leaves
 * everything below it unset.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/** The image collection snippet type 1 showing [snippetData]; a tap on its right container goes to [listener]. */
class ImageCollectionSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var snippetData: ImageCollectionSnippetDataType1? = null

    /**
     * Added as a child of this view while the view is being constructed, so it exists before any
     * data is set.
     */
    val rightContainer = FrameLayout(context).also {
        addView(it)
        it.setOnClickListener(SnippetClickDispatcher(this, 1))
    }

    interface Listener {
        fun onZImageCollectionSnippetType1ContainerClicked(clickAction: ActionItemData?)
    }
}

/** The server's data of [ImageCollectionSnippetType1View]: its right container's bottom image. */
class ImageCollectionSnippetDataType1(
    @SerializedName("right_container")
    val rightContainerData: RightContainerData? = null
) : UniversalRvData, Serializable {
    class RightContainerData(@SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null) : Serializable
    class BottomContainerData(@SerializedName("container1") val container1Data: Container1Data? = null) : Serializable
    class Container1Data(@SerializedName("image") val imageData: ImageData? = null) : Serializable
}
