package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/nps_review_page_items_fragment. */
class NpsReviewPageItemsFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
