package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/list_item_gold_vat_number. */
class ListItemGoldVatNumberBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
