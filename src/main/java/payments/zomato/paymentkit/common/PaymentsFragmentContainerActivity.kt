package payments.zomato.paymentkit.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

/** A payments page for one saved card: it shows the card's tokenisation page with the intent's extras. */
class PaymentsFragmentContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = CardTokenisationFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_CARD = "card"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_FLOW = "flow"

        /** Opens the page for [card]; [source] and [flow] say where and in which flow it opened. */
        @JvmStatic
        fun createIntent(context: Context, card: ZCard?, source: String?, flow: String?): Intent =
            Intent(context, PaymentsFragmentContainerActivity::class.java)
                .putExtra(EXTRA_CARD, card)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_FLOW, flow)
    }
}
