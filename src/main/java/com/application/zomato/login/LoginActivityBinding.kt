package com.application.zomato.login

import android.widget.EditText

/** The login screen's views: the phone number input. */
open class LoginActivityBinding(val phoneInput: EditText)
