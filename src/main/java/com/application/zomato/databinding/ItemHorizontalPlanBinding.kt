package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/item_horizontal_plan. */
class ItemHorizontalPlanBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
