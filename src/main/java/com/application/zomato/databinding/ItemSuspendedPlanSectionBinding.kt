package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/item_suspended_plan_section. */
class ItemSuspendedPlanSectionBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
