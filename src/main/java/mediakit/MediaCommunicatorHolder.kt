package mediakit

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** Holds the media kit's [communicator] with the app (its camera's tracking). */
object MediaCommunicatorHolder {
    interface Communicator {
        fun trackFlashToggle()

        /** The camera's done button was tapped. */
        fun onCameraDoneClicked()
    }

    /** The app's analytics: a flash toggle is an event of the app's event table. */
    @JvmStatic
    var communicator: Communicator = object : Communicator {
        override fun trackFlashToggle() {
            Jumbo.trackEvent(TablesTracker.Builder().apply { eventName = "camera_flash_toggle" }.build())
        }

        override fun onCameraDoneClicked() {
            Jumbo.trackEvent(TablesTracker.Builder().apply { eventName = "camera_done_click" }.build())
        }
    }
}
