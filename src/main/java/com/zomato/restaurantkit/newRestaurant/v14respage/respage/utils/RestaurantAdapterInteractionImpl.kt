package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.content.Context
import android.os.Bundle
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the restaurant page's rows ask of the page: their taps' actions run in [context]. */
class RestaurantAdapterInteractionImpl(private val context: Context) {
    /** The restaurant the page shows: its id and name. */
    class MetaDataHolder(val resId: Int, val resName: String?)

    /** The restaurant page's data, as the interaction reads it. */
    interface Repository {
        val metaDataHolder: MetaDataHolder?
    }

    /** Opens the restaurant page's sheets: the photo upload with its arguments. */
    interface SheetListener {
        fun openPhotoUpload(bundle: Bundle)
    }

    private var repositoryRef: Repository? = null
    private var sheetListenerRef: SheetListener? = null

    fun setRepository(repository: Repository?) {
        repositoryRef = repository
    }

    fun getRepository(): Repository? = repositoryRef

    fun setSheetListener(listener: SheetListener?) {
        sheetListenerRef = listener
    }

    fun getSheetListener(): SheetListener? = sheetListenerRef

    fun handleClickAction(actionItemData: ActionItemData?) {
        actionItemData?.let { handleClickAction(context, it, null, null, null) }
    }
}
