/*
 * On click, hides the given view and shows a language bottom sheet on the fragment's activity;
 * without an activity the sheet is created but not shown.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.application.zomato.language.LanguageBottomSheet

class LanguageSheetClickListener(val view: View?, val fragment: TabsFragment) : View.OnClickListener {
    override fun onClick(p0: View) {
        view?.visibility = View.GONE
        val sheet = LanguageBottomSheet.Companion.newInstance(null, false, 500L)
        fragment.activity?.supportFragmentManager?.let {
            sheet.show(it, "LanguageBottomSheet")
        }
    }
}
