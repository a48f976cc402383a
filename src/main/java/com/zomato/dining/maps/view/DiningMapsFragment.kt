package com.zomato.dining.maps.view

import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.image.ImageData

/** The dining map page. */
class DiningMapsFragment : Fragment() {

    /** A tap on an image of the map's cards runs the image's click action, if it has one. */
    fun onImageDataClicked(imageData: ImageData?) {
        val action = imageData?.clickAction ?: return
        context?.let { handleClickAction(it, action, null, null, null) }
    }
}
