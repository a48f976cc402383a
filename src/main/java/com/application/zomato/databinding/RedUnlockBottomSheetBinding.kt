package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/red_unlock_bottom_sheet. */
class RedUnlockBottomSheetBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
