package com.application.zomato.npsreview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.NpsReviewPageItemsFragmentBinding

/** One page of the NPS review: its items in a scroll view ([NpsReviewPageItemsFragmentBinding.scrollView]). */
class NpsReviewPageItemsFragment : Fragment() {
    lateinit var binding: NpsReviewPageItemsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.nps_review_page_items_fragment, container, false)
        return binding.root
    }

    companion object {
        /** Scrolls [scrollView] so that [view], one of its items, is at its top. */
        @JvmStatic
        fun scrollToView(scrollView: ScrollView?, view: View) {
            scrollView?.smoothScrollTo(0, view.top)
        }
    }
}
