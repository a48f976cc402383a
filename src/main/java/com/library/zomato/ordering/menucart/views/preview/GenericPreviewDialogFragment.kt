package com.library.zomato.ordering.menucart.views.preview

import androidx.fragment.app.DialogFragment

/** A dialog previewing an item; its close button dismisses it. */
class GenericPreviewDialogFragment : DialogFragment()
