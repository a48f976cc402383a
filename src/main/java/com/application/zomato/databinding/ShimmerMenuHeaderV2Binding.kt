package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/shimmer_menu_header_v2. */
class ShimmerMenuHeaderV2Binding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
