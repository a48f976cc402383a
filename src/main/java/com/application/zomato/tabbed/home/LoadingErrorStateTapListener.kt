/*
 * Forwards the clicked view to the click listener held by LoadingErrorStateData, like
 * LoadingErrorStateClickListener, and does nothing when that listener is null.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener

class LoadingErrorStateTapListener(val loadingErrorStateData: LoadingErrorStateData): ActionClickListener {
    override fun onClick(view: View) {
        loadingErrorStateData.clickListener?.onClick(view)
    }
}
