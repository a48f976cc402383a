package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A referral scratch card's page: the card's title and subtitle. */
class ReferralScratchCardFragment : Fragment() {
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        titleView = ZTextView(inflater.context).also { root.addView(it) }
        subtitleView = ZTextView(inflater.context).also { root.addView(it) }
        return root
    }

    companion object {
        /** Shows [data]'s card on [fragment]. */
        @JvmStatic
        fun updateView(fragment: ReferralScratchCardFragment, data: ReferralScratchCardData?) {
            AtomicViewUtils.setTextData(fragment.titleView, data?.title)
            AtomicViewUtils.setTextData(fragment.subtitleView, data?.subtitle)
        }
    }
}
