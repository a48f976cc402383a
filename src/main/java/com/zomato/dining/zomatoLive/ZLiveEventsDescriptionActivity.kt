package com.zomato.dining.zomatoLive

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig

/** A live event's details screen, opened with the API call that loads the event ("api_action_data"). */
class ZLiveEventsDescriptionActivity : AppCompatActivity() {
    var config: GenericFragmentConfig? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = intent.getSerializableExtra("api_action_data") as? GenericFragmentConfig
        setContentView(FrameLayout(this))
    }
}
