package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/activity_gold_rating. */
class ActivityGoldRatingBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
