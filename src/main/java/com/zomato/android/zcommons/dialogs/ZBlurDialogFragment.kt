package com.zomato.android.zcommons.dialogs

import androidx.fragment.app.DialogFragment

/** A dialog shown over the blurred screen. */
open class ZBlurDialogFragment : DialogFragment()
