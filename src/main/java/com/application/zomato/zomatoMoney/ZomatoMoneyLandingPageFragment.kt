package com.application.zomato.zomatoMoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.android.zcommons.baseClasses.BaseFragment

/**
 * The Zomato Money landing page, for the page data in its arguments ("page_data"): its right
 * button, whose tap runs the button's action (ClickDispatchListener type 0).
 */
class ZomatoMoneyLandingPageFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val data = arguments?.getSerializable(ARG_PAGE_DATA) as? ZomatoMoneyLandingPageData
        data?.rightButton?.let { button ->
            root.addView(TextView(inflater.context).apply {
                text = button.text?.text
                setOnClickListener(ClickDispatchListener(0, this@ZomatoMoneyLandingPageFragment, button))
            })
        }
        return root
    }

    companion object {
        const val ARG_PAGE_DATA = "page_data"
    }
}
