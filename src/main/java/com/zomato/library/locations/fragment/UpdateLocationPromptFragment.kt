package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/** The prompt asking the user to update their location. */
class UpdateLocationPromptFragment : Fragment() {
    /** The prompt to show. */
    class LocationPromptInitModel(val prompt: ZomatoLocation.LocationPrompt?) : Serializable
}
