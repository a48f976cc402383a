package androidx.appcompat.widget

import com.application.zomato.brandreferral.view.BrandReferralFragment

/**
 * A runnable under its shortened name: [b] selects what [a] is and what runs. Case 5: [a] is the
 * brand referral page, whose content is padded below its header once the header is laid out.
 */
class o2(@JvmField val a: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            5 -> {
                val fragment = a as BrandReferralFragment
                val content = fragment.contentView ?: return
                content.setPadding(content.paddingLeft, fragment.headerView?.height ?: 0, content.paddingRight, content.paddingBottom)
            }
            else -> throw IllegalArgumentException("o2: unknown case $b")
        }
    }
}
