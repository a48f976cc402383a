package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/recyclerview_overlay_container. */
class RecyclerviewOverlayContainerBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
