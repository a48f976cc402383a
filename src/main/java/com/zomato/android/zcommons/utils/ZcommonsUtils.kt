package com.zomato.android.zcommons.utils

import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper

/** Helpers shared by the commons kit's screens. */
object ZcommonsUtils {
    /** Goes back from [fragment] (see [ChatUiViewHelper.handleBackPress]) while it is added. */
    @JvmStatic
    fun handleBackPress(fragment: Fragment) {
        if (fragment.isAdded) ChatUiViewHelper.handleBackPress(fragment)
    }
}
