package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/gold_profile_header. */
class GoldProfileHeaderBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
