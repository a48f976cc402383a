package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/rating_button_item. */
class RatingButtonItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
