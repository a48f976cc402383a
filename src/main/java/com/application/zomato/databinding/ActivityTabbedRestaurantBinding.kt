package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/activity_tabbed_restaurant. */
class ActivityTabbedRestaurantBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
