package com.zomato.crystal.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.crystal.v3.views.CrystalActivityInteraction
import com.zomato.crystal.v3.views.CrystalFragmentV3

/**
 * The order-tracking page: hosts the tracking screen of the order that its intent names (string
 * extra [TAB_ID]), with where it was opened from ([SOURCE]) and a deep link's parameters
 * ([DEEPLINK_PARAMS], a HashMap).
 */
class CrystalActivityV2 : AppCompatActivity(), CrystalActivityInteraction {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crystal_v2)
        if (savedInstanceState == null) {
            val fragment = CrystalFragmentV3.newInstance(
                intent.getStringExtra(TAB_ID) ?: "",
                intent.getStringExtra(SOURCE),
                intent.getSerializableExtra(DEEPLINK_PARAMS) as? HashMap<*, *>,
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.crystal_fragment_container, fragment)
                .commit()
        }
    }

    companion object {
        const val TAB_ID = "tab_id"
        const val SOURCE = "source"
        const val DEEPLINK_PARAMS = "deeplink_params"

        /** Opens the tracking page of order [tabId]. */
        fun start(context: Context, tabId: String, source: String?, deepLinkParams: HashMap<String, String>?) {
            context.startActivity(
                Intent(context, CrystalActivityV2::class.java)
                    .putExtra(TAB_ID, tabId)
                    .putExtra(SOURCE, source)
                    .putExtra(DEEPLINK_PARAMS, deepLinkParams)
            )
        }
    }
}
