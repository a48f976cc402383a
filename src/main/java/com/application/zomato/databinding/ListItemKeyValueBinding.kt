package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/list_item_key_value. */
class ListItemKeyValueBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
