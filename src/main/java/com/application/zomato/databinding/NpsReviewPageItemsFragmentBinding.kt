package com.application.zomato.databinding

import android.view.View
import android.widget.ScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.R

/** The binding of layout/nps_review_page_items_fragment: the scroll view that holds the page's items. */
class NpsReviewPageItemsFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root) {
    val scrollView: ScrollView? = root.findViewById(R.id.scroll_view)
}
