package com.zomato.android.zmediakit.photos.photos.view

import androidx.fragment.app.Fragment

/** The full-screen preview of a picked photo; its back button goes back to the picker. */
class MediaPreviewFragment : Fragment()
