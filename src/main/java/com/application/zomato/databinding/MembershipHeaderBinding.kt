package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/membership_header. */
class MembershipHeaderBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
