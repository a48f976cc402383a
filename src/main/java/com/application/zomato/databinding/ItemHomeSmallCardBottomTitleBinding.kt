package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/item_home_small_card_bottom_title. */
class ItemHomeSmallCardBottomTitleBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
