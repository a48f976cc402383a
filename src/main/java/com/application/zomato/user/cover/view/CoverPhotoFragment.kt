package com.application.zomato.user.cover.view

import androidx.fragment.app.Fragment

/**
 * The profile's cover photo page. Its observers live in the shared CoverObserver class, which reads
 * [STATIC_INIT_VALUE] first so that this class is initialised before it runs.
 */
class CoverPhotoFragment : Fragment() {
    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
