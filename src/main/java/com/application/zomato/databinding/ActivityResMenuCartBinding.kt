package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/activity_res_menu_cart. */
class ActivityResMenuCartBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
