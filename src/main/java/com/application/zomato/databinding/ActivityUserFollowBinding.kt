package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/activity_user_follow. */
class ActivityUserFollowBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
