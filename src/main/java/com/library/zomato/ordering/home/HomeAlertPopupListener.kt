package com.library.zomato.ordering.home

import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.commons.helpers.BasePreferencesManager

/** The preference that says the custom popup of this id was seen. */
fun customPopupSeenKey(id: String?): String = "home_custom_popup_seen_$id"

/**
 * Hears the custom popup [data] that [fragment] shows: once the user closes it (by a button or
 * by dismissing it) the popup's id is remembered as seen, so it shows only once.
 */
fun alertPopupListener(data: CustomAlertPopupData, fragment: HomeListFragment): BaseAlertPopupUtils.PopupCallback =
    object : BaseAlertPopupUtils.PopupCallback {
        private fun markSeen() {
            if (data.id != null) BasePreferencesManager.putBoolean(customPopupSeenKey(data.id), true)
        }

        override fun onPopupDismissed() = markSeen()

        override fun onPositiveAction() = markSeen()

        override fun onNegativeAction() = markSeen()
    }
