package com.library.zomato.ordering.menucart.views.preview

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** What the preview dialog shows: [imageData]. */
class GenericPreviewDialogFragmentData(val imageData: ImageData? = null) : Serializable
