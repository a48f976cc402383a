package com.zomato.crystal.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.MultiTypeListener
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.util.PipUtils
import com.zomato.crystal.v3.views.CrystalActivityInteraction
import com.zomato.crystal.v3.views.CrystalFragmentV3

/**
 * The order-tracking page: hosts the tracking screen (V3, or V2 when [CRYSTAL_VERSION] says "v2") of the order that its intent names (string
 * extra [TAB_ID]), with where it was opened from ([SOURCE]) and a deep link's parameters
 * ([DEEPLINK_PARAMS], a HashMap).
 */
class CrystalActivityV2 : AppCompatActivity(), CrystalActivityInteraction {

    /** Asks for the storage permissions of an invoice download; the answer goes on in MultiTypeListener, case 0. */
    @Suppress("UNCHECKED_CAST")
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), MultiTypeListener(this, 0) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crystal_v2)
        if (savedInstanceState == null) {
            // A numeric id may come as a number (a launcher or a push gives 7, not "7").
            val tabId = intent.extras?.get(TAB_ID)?.toString() ?: ""
            val source = intent.getStringExtra(SOURCE)
            val deepLinkParams = intent.getSerializableExtra(DEEPLINK_PARAMS) as? HashMap<*, *>
            // The V2 screen where the intent asks for it ([CRYSTAL_VERSION] "v2"), else the V3 one.
            val fragment = if (intent.getStringExtra(CRYSTAL_VERSION) == VERSION_V2) {
                CrystalFragmentV2.newInstance(tabId, source, deepLinkParams)
            } else {
                CrystalFragmentV3.newInstance(tabId, source, deepLinkParams)
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.crystal_fragment_container, fragment, "CrystalFragment")
                .commit()
        }
    }

    /**
     * A close of the picture-in-picture window was asked for ([data], for this page's order or any):
     * the small window closes (the page finishes) and picture-in-picture is recorded as over.
     */
    fun togglePipMode(data: PipCloseEventData?) {
        data ?: return
        if (data.tabId != null && data.tabId != intent.extras?.get(TAB_ID)?.toString()) return
        if (!isInPictureInPictureMode) return
        BasePreferencesManager.putBoolean(PipUtils.KEY_PIP_MODE, false)
        finish()
    }

    companion object {
        const val TAB_ID = "tab_id"
        const val SOURCE = "source"
        const val DEEPLINK_PARAMS = "deeplink_params"
        /** Which tracking screen the page hosts: [VERSION_V2], else the V3 screen. */
        const val CRYSTAL_VERSION = "crystal_version"
        const val VERSION_V2 = "v2"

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
