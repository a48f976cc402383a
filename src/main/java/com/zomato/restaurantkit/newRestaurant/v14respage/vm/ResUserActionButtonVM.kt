package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import androidx.databinding.BaseObservable
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * The model of one button of the restaurant page's user action bar ([userActionButton]); a tap on it
 * goes to [listener] by the button's type (SwitchingClickListener, case 0), and [changeListener]
 * hears when its data changes.
 */
class ResUserActionButtonVM(
    var userActionButton: UserActionButton?,
    var listener: Listener?,
    var changeListener: ChangeListener? = null
) : BaseObservable() {

    /** Whether a tap on the bookmark button adds the bookmark (true) or removes it (false). */
    fun toggleBookmark(): Boolean = (userActionButton?.data as? BookmarkUserActionButtonData)?.bookmarked != true

    /** What the restaurant page does for the bar's buttons. */
    interface Listener {
        fun onUserActionButtonClicked(clickAction: ActionItemData, type: String?)
        fun onBookmarkToggled(resId: Int, bookmarked: Boolean, source: String, clickAction: ActionItemData?)
        fun onRateClicked(source: String, rating: Double)
        fun onWriteReviewClicked(requestCode: Int, source: String, openEditor: Boolean)
        fun onCallClicked()
        fun openBottomSheet(type: BottomSheetType, title: String)
        fun onShareClicked(source: String)
        fun onCustomActionClicked(data: UserActionButtonData?)
        fun handleClickAction(clickAction: ActionItemData?)
    }

    /** Hears that the button's data changed (the bar redraws it). */
    fun interface ChangeListener {
        fun onChanged()
    }
}
