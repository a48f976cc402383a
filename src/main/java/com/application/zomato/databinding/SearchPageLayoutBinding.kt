package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/search_page_layout. */
class SearchPageLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
