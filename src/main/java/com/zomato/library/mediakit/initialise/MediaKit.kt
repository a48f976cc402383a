package com.zomato.library.mediakit.initialise

import android.app.Activity
import android.os.Bundle

/** The media kit's entry point: what the host app does for it. */
object MediaKit {
    interface Communicator {
        /** Opens the restaurant photo gallery that [bundle] describes ("res_id", "position", "photo_id_array" …). */
        fun openResPhotoGallery(activity: Activity, bundle: Bundle)
    }

    /** Set by the app at start. */
    lateinit var communicator: Communicator
}
