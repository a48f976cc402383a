package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/user_collection_detail_empty_layout. */
class UserCollectionDetailEmptyLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
