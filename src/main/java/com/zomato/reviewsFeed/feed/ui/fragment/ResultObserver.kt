/*
 * Routes each value from an androidx Observer source to one of eight screen handlers, chosen by
 * the index fixed at construction. The target is cast to that branch's screen type and the value
 * to the type the branch expects, so an index that does not match its target fails with a
 * ClassCastException on the first emission. The handlers open a photo gallery, restyle an audio
 * button by playback state, fill a gift card list, show an alert dialog, start wallet linking for
 * a result, swap a progress view for an image, finish a top-up screen and react to a verification
 * status. Each branch returns as soon as its work is done, so only one handler runs per value.
 */
package com.zomato.reviewsFeed.feed.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.reviews.views.SnippetClickDispatcher
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.utils.UiLibUtils
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity

/**
 * Shared observer for several screens; [index] selects which screen [target] is and how the
 * emitted value is handled.
 */
class ResultObserver(@JvmField val target: Any, @JvmField val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val fragment = target as BaseFeedPostFragment<*>
                val pair = value as Pair<*, *>
                // The gallery opens only while the fragment is attached, because requireContext
                // and requireActivity below would throw otherwise. The static value checked last
                // must also be non-null, or the emission is ignored.
                if (fragment.context != null && fragment.isAdded && androidx.appcompat.widget.n.f != null) {
                    val context = fragment.requireContext()
                    // The value is a Pair of a photo list and a start position. filterIsInstance
                    // keeps only the ZPhotoDetails entries and copies them into a new ArrayList
                    // for the intent.
                    val photos = pair.first as List<*>
                    val position = (pair.second as Number).toInt()
                    val intent = androidx.compose.foundation.text.n.i
                        ?.getPhotoGalleryIntent(position, ArrayList(photos.filterIsInstance<ZPhotoDetails>()), fragment.requireActivity(), true, false)
                    // A null intent skips the launch, so the emission has no visible effect.
                    if (intent != null) {
                        fragment.startActivity(intent)
                    }
                }
                return
            }
            1 -> {
                val fab = target as AudioFab
                // A state of 1 shows the pause glyph, and any other state shows the play glyph.
                val state = value as Int
                fab.playbackState = state
                // A new click listener is set on every emission and replaces the previous one.
                fab.viewHolder?.container?.setOnClickListener(SnippetClickDispatcher(fab, 6))
                fab.viewHolder?.playIcon?.let { icon ->
                    icon.visibility = View.VISIBLE
                    icon.text = icon.context.getString(
                        if (state == 1) R.string.icon_font_mer_pause else R.string.icon_font_play
                    )
                    icon.setTextSize(AtomicViewUtils.getDimension(R.dimen.sushi_spacing_micro, icon.context))
                    icon.setTextColor(icon.context.resources.getColor(R.color.sushi_blue_500))
                    // This call runs after the dimension-based size above, so the final text size
                    // is fab.iconTextSize, read as dp.
                    icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fab.iconTextSize)
                }
                fab.viewHolder?.label?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fab.labelTextSize)
                // The label is hidden for states -1 and 99 and shown otherwise.
                val labelHidden = state.takeIf { it == -1 || it == 99 }?.let {
                    fab.viewHolder?.label?.visibility = View.GONE
                }
                if (labelHidden == null) {
                    fab.viewHolder?.label?.visibility = View.VISIBLE
                }
                fab.viewHolder?.container?.let { container ->
                    val backgroundColor = container.context.resources.getColor(R.color.sushi_white)
                    val cornerRadius =
                        AtomicViewUtils.getDimension(R.dimen.sushi_large_capsule_tag_corner_radius, fab.context)
                    val strokeColor = container.context.resources.getColor(R.color.sushi_blue_500)
                    val strokeContext = container.context
                    // The rounded background is applied to the fab itself, although its colours
                    // are read through the container's context. The stroke width falls back to 0
                    // when that context is null.
                    AtomicViewUtils.setRoundedRectBackground(
                        fab,
                        backgroundColor,
                        cornerRadius,
                        strokeColor,
                        if (strokeContext != null) AtomicViewUtils.getDimension(R.dimen.dimen_point_five, strokeContext) else 0f
                    )
                }
                return
            }
            2 -> {
                val giftCardLandingPageFragment = target as GiftCardLandingPageFragment
                // A null list leaves the adapter's current data in place.
                val arrayList = value as ArrayList<UniversalRvData>?
                if (arrayList != null) {
                    giftCardLandingPageFragment.adapter?.setData(arrayList)
                }
                return
            }
            3 -> {
                val cardCVVFragment = target as CardCVVFragment
                val popUp = value as PopUp?
                if (popUp != null) {
                    val alertBoxData = AlertBoxData(
                        title = popUp.title,
                        message = popUp.message,
                        positiveButton = popUp.positiveButton,
                        negativeButton = popUp.negativeButton,
                        shouldShowCross = true
                    )
                    AlertBoxFragment.Companion.javaClass
                    val alertBoxFragment = AlertBoxFragment()
                    val bundle = Bundle()
                    // The dialog reads its content from this serializable argument, under the key
                    // alert_box_data.
                    bundle.putSerializable("alert_box_data", alertBoxData)
                    alertBoxFragment.arguments = bundle
                    // With isCancelable false, the back key and taps outside the dialog do not
                    // dismiss it.
                    alertBoxFragment.isCancelable = false
                    // Showing the dialog through the child fragment manager ties it to the CVV
                    // fragment's lifecycle.
                    alertBoxFragment.show(cardCVVFragment.childFragmentManager, "AlertBoxFragment")
                }
                return
            }
            4 -> {
                val paymentsActivity = target as PaymentsActivity
                val bundle = value as Bundle
                val intent = Intent(paymentsActivity, LinkWalletActivity::class.java)
                // The emitted Bundle is forwarded unchanged as extras. The result comes back to
                // PaymentsActivity under linkWalletRequestCode.
                intent.putExtras(bundle)
                paymentsActivity.startActivityForResult(intent, paymentsActivity.linkWalletRequestCode)
                return
            }
            5 -> {
                val retryFragment = target as RetryFragment
                val imageData = value as ImageData?
                val unit = imageData?.let { data ->
                    retryFragment.progressView?.visibility = View.GONE
                    retryFragment.imageView?.let { imageView ->
                        UiLibUtils.setImage(
                            imageView,
                            data,
                            ResourceUtils.getDimensionPixelSize(R.dimen.size_74),
                            ResourceUtils.getDimensionPixelSize(R.dimen.size_74),
                            2
                        )
                        Unit
                    }
                }
                // If the data is non-null but imageView is null, the progress view was set to GONE
                // above and is set back to VISIBLE here.
                if (unit == null) {
                    retryFragment.progressView?.visibility = View.VISIBLE
                    retryFragment.imageView?.visibility = View.GONE
                }
                return
            }
            6 -> {
                val topUpWalletActivity = target as TopUpWalletActivity
                // A null or false value leaves the screen open.
                val success = value as Boolean?
                if (success == true) {
                    // The result is set before finish() so the caller receives it.
                    topUpWalletActivity.setResult(Activity.RESULT_OK)
                    topUpWalletActivity.initPaymentKit()
                    topUpWalletActivity.finish()
                }
                return
            }
            else -> {
                // This branch handles every index outside 0 to 6, including negative ones.
                val uPIVerificationActivity = target as UPIVerificationActivity
                val num = value as Int?
                if (num == 0 || num == 1) {
                    uPIVerificationActivity.onVerificationComplete()
                } else if (num == 2) {
                    uPIVerificationActivity.findViewById<View>(R.id.renamedprogress_view)?.visibility = View.VISIBLE
                }
                return
            }
        }
    }
}
