package com.zomato.android.zcommons.baseClasses

import android.os.Bundle

/** A bottom sheet of the commons kit; its arguments name the module that opens it ([addCommonsKitTag]). */
open class CommonsKitBottomSheetProviderFragment : BaseBottomSheetProviderFragment() {

    /** The module that opened the sheet (its server calls go to that module's host). */
    val commonsKitTag: String?
        get() = arguments?.getString(COMMONS_KIT_TAG)

    companion object {
        const val COMMONS_KIT_TAG = "source"

        /** Names [tag] (e.g. "Zomato") as the module that opens the sheet with the arguments [bundle]. */
        @JvmStatic
        fun addCommonsKitTag(bundle: Bundle, tag: String) = bundle.putString(COMMONS_KIT_TAG, tag)
    }
}
