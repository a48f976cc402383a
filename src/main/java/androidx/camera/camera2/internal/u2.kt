/*
 * Runs one posted action on a payload object, picked by the integer opCode. Each branch casts
 * payload to the type that its opCode expects, then acts on it: it removes a surface, cancels a
 * request, toggles a view flag, starts an animation, updates a value or forwards to a helper. The
 * caller must pair each opCode with a payload of the matching type, because a mismatch throws a
 * ClassCastException when run executes. Any opCode outside 0 to 17, negatives included, falls to
 * the else branch and is treated as a VideoAllControlsType1VM.
 */
package androidx.camera.camera2.internal

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.room.l_2
import com.application.zomato.zpl.CriticalSectionTask
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1xSDK
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.google.android.datatransport.runtime.scheduling.jobscheduling.n
import com.google.android.exoplayer2.source.c0
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder as MenuPromoV2ViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.aerobar.AnimatorUpdateDispatcher
import com.zomato.android.zcommons.utils.ViewAnimUtils
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.commons.network.LoadState
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.maps.view.MapsAnimatorListener
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.atom.UnlockAnimatorListener
import com.zomato.ui.lib.atom.ZUnlockButton
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselItemView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several posted tasks on [payload], selected by [opCode].
 */
class u2(val payload: Any, val opCode: Int) : Runnable {
    override fun run() {
        when(opCode){
            0->{
                val deferrableSurface = payload as DeferrableSurface
                ProcessingCaptureSession.p.remove(deferrableSurface)
            }
            1->{
                val surfaceRequest = payload as SurfaceRequest
                surfaceRequest.e.cancel(true)
            }
            2->{
                val invalidationTracker = payload as l_2
                // Locking on m makes the reset of h and the two calls after it one step for any
                // other code that synchronizes on the same object.
                synchronized(invalidationTracker.m) {
                    invalidationTracker.h = false
                    invalidationTracker.j.d()
                    // When i is null, the safe call skips close and the block still completes.
                    invalidationTracker.i?.close()
                }
            }
            3->{
                val view = payload as View
                view.isClickable = true
            }
            4->{
                val sdkComponent = payload as AFc1xSDK
                AFa1eSDK.c(sdkComponent)
            }
            5->{
                val zV3ImageTextSnippetType19 = payload as ZV3ImageTextSnippetType19
                ZV3ImageTextSnippetType19.runPostedTask(zV3ImageTextSnippetType19)
            }
            6->{
                val schedulingComponent = payload as n
                // The payload itself is wrapped in a CriticalSectionTask before it is handed to f.
                schedulingComponent.d.f(CriticalSectionTask(schedulingComponent))
            }
            7->{
                val exoPlayerSourceHolder = payload as c0
                // When M is true, nothing happens; otherwise the holder passes itself to q's a
                // method.
                if (!exoPlayerSourceHolder.M) {
                        val exoPlayer = exoPlayerSourceHolder.q
                        exoPlayer.a(exoPlayerSourceHolder)
                }
            }
            8->{
                val objectRef = payload as Ref.ObjectRef<*>
                // The cast throws if element is null or is not a View, so the ref must be filled
                // before this runs.
                ViewAnimUtils.getInstance().animateScale(objectRef.element as View, 200, 0.85f, 0.1f, 0.05f)
            }
            9->{
                val viewHolder = payload as MenuPromoV2ViewHolder
                val imageContainer = viewHolder.promoData?.promo ?.imageContainer
                // Counts one more played animation on the image container, so a count of 2 becomes
                // 3.
                if(imageContainer != null) {
                    imageContainer.animationPlayedCurrentCount =
                        if (viewHolder.promoData?.promo?.imageContainer != null) {
                            viewHolder.promoData!!.promo!!.imageContainer!!.animationPlayedCurrentCount + 1
                        } else {
                            1
                        }
                }
                // The next image index is the current position plus one, so 2 becomes 3; it is 0
                // when there is no container.
                val currImagePosition = if(viewHolder.promoData?.promo?.imageContainer != null){
                    viewHolder.promoData!!.promo!!.imageContainer!!.animationCurrentImagePosition + 1
                }else{
                    0
                }
                //get res with next position
                val resWithPosition = if(viewHolder.promoData?.promo?.imageContainer?.images != null){
                    ListUtils2.getItemAt(currImagePosition, viewHolder.promoData!!.promo!!.imageContainer!!.images!!)
                }else{
                    null
                }

                // If the lookup at the next index returns null, the display restarts at the first
                // image with index 0, so the images cycle. If there is no images list, setImage
                // gets null and 0.
                if(resWithPosition!=null){
                    viewHolder.setImage(resWithPosition, currImagePosition)
                }else{
                    viewHolder.setImage(viewHolder.promoData?.promo?.imageContainer?.images?.let { ListUtils2.getItemAt(0, it) }, 0)
                }
                // This is called on every path, after the image has been set.
                viewHolder.scheduleNextImage()
            }
            10->{
                val menuFragmentViewModelImpl = payload as MenuFragmentViewModelImpl
                // The reload happens only when a curator model is present; otherwise this posted
                // task does nothing.
                if (menuFragmentViewModelImpl.initModel.curatorModel != null ){
                    menuFragmentViewModelImpl.reloadMenu("curation_source_page_refresh")
                }
            }
            11->{
                val searchV14Fragment = payload as SearchV14Fragment
                // Both values are null when searchBarData is null, and openAutoSuggestion still
                // receives them.
                val pair = Pair(
                    searchV14Fragment.searchBarData?.actionItemData,
                    searchV14Fragment.searchBarData?.trackingDataList
                )
                searchV14Fragment.openAutoSuggestion(
                    pair.first,
                    pair.second,
                    null,
                    searchV14Fragment.searchViewModel.enableAutoCompleteFlag
                )
            }
            12->{
                val audioPlayerViewModel = payload as AudioPlayerViewModel
                audioPlayerViewModel.selectedPosition.value=-1
            }
            13->{
                val diningMapsFragment = payload as DiningMapsFragment
                val activity = diningMapsFragment.activity
                // Returns early when the fragment has no activity, or its activity is finishing or
                // destroyed, so no animation starts on a screen that is going away.
                if (activity == null || activity.isFinishing or activity.isDestroyed) {
                    return
                }
                // Both views move from their current X translation to 300 px; ofFloat with one
                // value animates from the property's present value.
                val animator1 = ObjectAnimator.ofFloat(diningMapsFragment.leftView, View.TRANSLATION_X, 300f)
                val animator2 = ObjectAnimator.ofFloat(diningMapsFragment.rightView, View.TRANSLATION_X, 300f)
                val animatorSet = AnimatorSet()
                // A duration set on the AnimatorSet overrides its children's durations, so both
                // slides take 500 ms and run in parallel.
                animatorSet.duration = 500
                animatorSet.playTogether(animator1, animator2)
                animatorSet.addListener(MapsAnimatorListener(diningMapsFragment))
                animatorSet.start()
            }
            14->{
                val payload = payload as ConfirmLocationRepo
                payload.loadState.setValue(LoadState.LOADED)
            }
            15->{
                val zUnlockButton = payload as ZUnlockButton
                // Swaps the button's content for the loader: the handle, text and shimmer are
                // hidden, and the loader and its container are shown.
                zUnlockButton.binding.slideHandle.visibility = View.GONE
                val binding = zUnlockButton.binding
                binding.unlockText.visibility = View.GONE
                binding.loaderContainer.visibility = View.VISIBLE
                binding.loader.visibility = View.VISIBLE
                binding.shimmerView.visibility = View.GONE
                val backgroundView = binding.backgroundView
                backgroundView.width
                val startWidth = backgroundView.width
                val context = zUnlockButton.context
                // Shrinks the background from its current width to 80dp
                val animator = ValueAnimator.ofInt(startWidth, AtomicViewUtils.dpToPx(80)).setDuration(500L)
                // The width change speeds up and then slows down over the 500 ms.
                animator.interpolator = AccelerateDecelerateInterpolator()
                // Each animation frame goes to AnimatorUpdateDispatcher with the button and the
                // value 3, and the listener added next reacts to the animation's start and end
                // events.
                animator.addUpdateListener(AnimatorUpdateDispatcher(zUnlockButton, 3))
                animator.addListener(UnlockAnimatorListener(zUnlockButton))
                animator.start()
            }
            16->{
                val snippet = payload as ZV2ImageTextSnippetType44
                ZV2ImageTextSnippetType44.runPostedTask(snippet)
            }
            17->{
                val carouselItemView = payload as CarouselItemView
                // Puts the item view in the pressed state, which drives any state-based drawable
                // it has.
                carouselItemView.isPressed = true
            }
            else->{
                val videoAllControlsType1VM = payload as VideoAllControlsType1VM
                // Handles every opCode not matched above, so a wrong code with a different payload
                // type fails here with a ClassCastException.
                videoAllControlsType1VM.updateProgress()
            }
        }
    }
}
