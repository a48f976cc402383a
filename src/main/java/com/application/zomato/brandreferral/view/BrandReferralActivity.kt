package com.application.zomato.brandreferral.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/** The brand referral page: its content, or the overlay while it loads or failed. */
class BrandReferralActivity : AppCompatActivity() {
    var nitroOverlay: View? = null
    var viewModel: BrandReferralViewModel? = null

    @Suppress("UNCHECKED_CAST")
    val overlay: NitroOverlay<NitroOverlayData>?
        get() = nitroOverlay as? NitroOverlay<NitroOverlayData>

    /** Shows the page's content: its title, with the overlay taken away. */
    fun setupPageContent(response: BrandReferralResponse) {
        nitroOverlay?.visibility = View.GONE
        title = response.pageContentData?.title?.text
    }
}
