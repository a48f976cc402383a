package com.calvizo.calvizoCommonsKit.ui.popup

import androidx.fragment.app.DialogFragment

/** The commons kit's popup dialog; its close button dismisses the dialog. */
open class CalvizoDialogFragment : DialogFragment()
