package com.application.zomato.language

import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The page where the user picks the app's [language]; the pick goes to its [listener]. */
class LanguageFragment : BaseFragment() {

    /** Hears the language picked. */
    interface Listener {
        fun onLanguageSelected(language: String?)
    }

    var listener: Listener? = null
    var language: String? = null
}
