/*
 * Checks that e1, given 17, a MultipleEligibleFragment and a content view, sizes both the content
 * and its bottom sheet's peek height. The expected size is the fragment's share of the screen plus
 * the measured footer. The fragment is added without a container and given a footer measured at
 * 200 px. The content view sits inside a FrameLayout that carries a BottomSheetBehavior.
 */
package androidx.camera.core

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleSheetData

@RunWith(RobolectricTestRunner::class)
class E1Test {

    @Test
    fun theOffersSheetTakesItsShareOfTheScreenPlusItsFooter() {
        val activity = AppLauncher.startScreen("") as FragmentActivity
        // NoneEligibleSheetData(0.5) supplies the screen fraction used in the expected height
        // below.
        val fragment = MultipleEligibleFragment().apply { arguments = bundleOf("data" to NoneEligibleSheetData(0.5)) }
        activity.supportFragmentManager.beginTransaction().add(fragment, "offers").commitNow()
        fragment.footerView = View(activity).apply {
            // Measuring exactly at 200 px gives the footer a measuredHeight of 200 without a
            // layout pass.
            measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        }
        val sheet = FrameLayout(activity)
        // Attaching the behavior through CoordinatorLayout params lets
        // BottomSheetBehavior.from(sheet) find it for the peekHeight check.
        CoordinatorLayout(activity).addView(sheet, CoordinatorLayout.LayoutParams(-1, -2).apply { behavior = BottomSheetBehavior<View>() })
        val content = View(activity)
        sheet.addView(content, FrameLayout.LayoutParams(-1, 10))

        e1(17, fragment, content).run()

        // Example: a 1000 px tall display gives 1000 × 0.5 = 500, plus 200 for the footer is 700.
        // toInt drops any fraction before the footer is added.
        val height = (activity.resources.displayMetrics.heightPixels * 0.5).toInt() + 200
        assertEquals(height, content.layoutParams.height)
        assertEquals(height, BottomSheetBehavior.from(sheet).peekHeight)
    }
}
