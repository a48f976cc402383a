package com.zomato.crystal.v3.views

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callback of a "crystal_api_call_with_loader" action: the crystal screen's loader covers the
 * screen from the moment the call is made until the server answers, either way.
 */
class ApiCallLoaderCallback(
    private val fragment: Fragment,
    val actionItemData: ActionItemData?,
) : ActionCallback {
    init {
        setLoaderVisible(true)
    }

    override fun onSuccess(actionItemData: ActionItemData?) {
        setLoaderVisible(false)
    }

    override fun onFailure(actionItemData: ActionItemData?) {
        setLoaderVisible(false)
    }

    private fun setLoaderVisible(isVisible: Boolean) {
        fragment.view?.findViewById<View>(R.id.loader_with_text)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
}
