/*
 * Handles a tap on a bottom-bar view. It logs a "tap" event for the trailing image and then posts
 * that image's click action to the home view model's LiveData.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.application.zomato.tabbed.data.BottomBarData
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

class BottomBarClickListener(val bottomBarData: BottomBarData?, val activity: HomeActivity): View.OnClickListener {
    override fun onClick(v: View) {
        UiKitUtils.trackImageEvent(bottomBarData?.trailingImage, "tap", null, null, null)
        val viewModel = activity.getHomeViewModel()
        val clickAction: ActionItemData? = bottomBarData?.trailingImage?.clickAction
        // If bottomBarData, its trailing image or its click action is null, tracking is still
        // called but nothing is posted.
        if (clickAction != null)
            viewModel.clickActionLiveData.postValue(clickAction)
    }
}
