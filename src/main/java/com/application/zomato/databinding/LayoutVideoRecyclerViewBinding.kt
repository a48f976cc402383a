package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/layout_video_recycler_view. */
class LayoutVideoRecyclerViewBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
