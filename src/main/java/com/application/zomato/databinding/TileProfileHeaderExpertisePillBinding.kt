package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/tile_profile_header_expertise_pill. */
class TileProfileHeaderExpertisePillBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
