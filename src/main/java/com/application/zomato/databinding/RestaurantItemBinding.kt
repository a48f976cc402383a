package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/restaurant_item. */
class RestaurantItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
