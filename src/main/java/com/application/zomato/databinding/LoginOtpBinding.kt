package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/login_otp. */
class LoginOtpBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
