package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/rating_scale_item_view, made from its root views (the first is the root). */
class RatingScaleItemViewBinding(component: DataBindingComponent?, roots: Array<View>) : ViewDataBinding(component, roots[0])
