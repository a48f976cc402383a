package com.zomato.android.zcommons.refreshAction

/** The commons kit's name of the UI kit's page that loads again on a refresh action. */
typealias RefreshActionHandler = com.zomato.ui.lib.data.action.RefreshActionHandler
