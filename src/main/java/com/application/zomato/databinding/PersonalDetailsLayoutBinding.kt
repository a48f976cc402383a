package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/personal_details_layout. */
class PersonalDetailsLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
