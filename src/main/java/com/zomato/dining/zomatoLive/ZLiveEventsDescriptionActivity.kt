/*
 * Puts a HomeListGenericHeaderFragment into the window's content area on a first start and gives
 * it all the intent's extras as its arguments. The KEY_CONFIG extra is also read into config.
 */
package com.zomato.dining.zomatoLive

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig

/** A live event's details screen: a [HomeListGenericHeaderFragment] that loads the API call it was opened with ("api_action_data"). */
class ZLiveEventsDescriptionActivity : AppCompatActivity() {
    var config: GenericFragmentConfig? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the extra is missing or of another type.
        config = intent.getSerializableExtra(HomeListGenericHeaderFragment.KEY_CONFIG) as? GenericFragmentConfig
        // After recreation the fragment manager restores the fragment, so adding one again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, HomeListGenericHeaderFragment().apply { arguments = intent.extras })
                .commitNow()
        }
    }
}
