package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/layout_gold_image. */
class LayoutGoldImageBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
