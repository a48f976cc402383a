package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/collection_header_title_subtitle. */
class CollectionHeaderTitleSubtitleBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
