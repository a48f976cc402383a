package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/fragment_cover_photo. */
class FragmentCoverPhotoBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
