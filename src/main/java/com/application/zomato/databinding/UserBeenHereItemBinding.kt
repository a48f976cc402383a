package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/user_been_here_item. */
class UserBeenHereItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
