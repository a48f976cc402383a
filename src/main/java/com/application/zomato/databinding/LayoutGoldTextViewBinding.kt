package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/layout_gold_text_view. */
class LayoutGoldTextViewBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
