package com.daldelia.quickdelivery.ui.screens.pdpGallery

import androidx.fragment.app.Fragment

/** The product page's full-screen image gallery; its back button closes it through the activity. */
class PdpGalleryFragment : Fragment()
