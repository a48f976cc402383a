package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/link_email_layout. */
class LinkEmailLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
