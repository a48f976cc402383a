package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/item_footer_type_1. */
class ItemFooterType1Binding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
