package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/res_info_bar_button_layout. */
class ResInfoBarButtonLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
