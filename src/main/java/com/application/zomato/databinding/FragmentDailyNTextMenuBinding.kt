package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/fragment_daily_n_text_menu. */
class FragmentDailyNTextMenuBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
