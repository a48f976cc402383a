/*
 * Checks the storage permission flow on CrystalActivityV2. The page opens for tab 7, served by
 * CrystalStandIn, and requests READ_EXTERNAL_STORAGE through its permission launcher. After a
 * denial, it must show a dialog explaining that the invoice download needs storage access.
 */
package androidx.camera.camera2.internal

import android.Manifest
import android.R
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.crystal.view.CrystalActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MultiTypeListenerTest {

    /**
     * Runs after every test, pass or fail, so CrystalStandIn is reset even when an assertion
     * throws.
     */
    @After
    fun tearDown() = CrystalStandIn.reset()

    @Test
    fun aDeniedStoragePermissionOnTheTrackingPageExplainsWhyTheInvoiceDownloadNeedsIt() {
        CrystalStandIn.start()
        // The order for tab 7 is registered before launch so the page's load finds it.
        CrystalStandIn.orders["7"] = """{"order_details":{"tab_id":"7"}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java)
            .putExtra(CrystalActivityV2.TAB_ID, "7")
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()

        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        activity.permissionLauncher.launch(arrayOf(permission))
        // Robolectric records the permission request, and its request code is passed back so the
        // result is matched to that request.
        val request = shadowOf(activity).lastRequestedPermission
        // Feeds a denied grant for the one permission straight into onRequestPermissionsResult, as
        // the system would after the user declines.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        // The result's handling may post to the main looper, so the looper is idled before the
        // dialog is looked up.
        ShadowLooper.idleMainLooper()

        // android.R.id.message is the platform's message view in a standard alert dialog; the !!
        // fails the test if the latest dialog has none.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message)
        assertEquals("Allow access to your storage to download the invoice", message!!.text.toString())
        // Takes the activity through pause, stop and destroy so it does not stay alive after the
        // test.
        controller.pause().stop().destroy()
    }
}
