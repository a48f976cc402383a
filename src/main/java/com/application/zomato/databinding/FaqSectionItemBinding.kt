package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/faq_section_item. */
class FaqSectionItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
