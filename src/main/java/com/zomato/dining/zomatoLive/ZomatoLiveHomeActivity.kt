package com.zomato.dining.zomatoLive

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.dining.search.view.DiningSearchV14Activity

/** The live events home screen, opened for the search that its "KEY_CONFIG" extra names. */
class ZomatoLiveHomeActivity : AppCompatActivity() {
    var initModel: DiningSearchV14Activity.InitModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent.getSerializableExtra(KEY_CONFIG) as? DiningSearchV14Activity.InitModel
        setContentView(FrameLayout(this))
    }

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
    }
}
