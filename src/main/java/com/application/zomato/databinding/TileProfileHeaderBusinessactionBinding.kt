package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/tile_profile_header_businessaction. */
class TileProfileHeaderBusinessactionBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
