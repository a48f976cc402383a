package com.zomato.walletkit.wallet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.walletkit.wallet.autopay.ZWalletAutoPayFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import java.io.Serializable

/** The wallet page: hosts the wallet dashboard ([ZWalletDashboardFragment]), or the wallet cart ([ZWalletCartFragment], [ZWalletAutoPayFragment] for autopay) for a cart page type. */
class ZWalletActivity : AppCompatActivity() {

    /**
     * What a wallet page opens with: the deep link's query params (sent with each load) and the
     * kind of page ([pageType], e.g. the autopay page).
     */
    class InitModel(
        val deeplinkQueryParams: HashMap<String, String>? = null,
        val pageType: ZWalletPageType? = null,
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zwallet)
        if (savedInstanceState == null) {
            // The intent's string extras are the deep link's query params.
            val params = HashMap<String, String>()
            intent.extras?.let { extras -> extras.keySet().forEach { key -> extras.getString(key)?.let { params[key] = it } } }
            // A "page_type" extra naming a cart page opens the wallet cart (the autopay page for
            // AUTOPAY); the dashboard otherwise.
            val pageType = ZWalletPageType.values().firstOrNull { it.name.equals(params["page_type"], ignoreCase = true) }
            val fragment = when (pageType) {
                ZWalletPageType.AUTOPAY -> ZWalletAutoPayFragment()
                ZWalletPageType.CART -> ZWalletCartFragment()
                null -> ZWalletDashboardFragment()
            }.apply {
                arguments = Bundle().apply { putSerializable("init_model", InitModel(params, pageType)) }
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
        }
    }
}
