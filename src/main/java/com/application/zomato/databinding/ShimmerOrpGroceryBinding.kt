package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/shimmer_orp_grocery. */
class ShimmerOrpGroceryBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
