package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/nitro_select_city_msg_item. */
class NitroSelectCityMsgItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
