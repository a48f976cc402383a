package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/layout_magic_cell. */
class LayoutMagicCellBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
