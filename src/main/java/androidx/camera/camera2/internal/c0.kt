/*
 * Runs one of two deferred actions, chosen by kind, on untyped inputs that are cast at run time,
 * so a mismatched combination throws ClassCastException. Kind 0 takes a Camera2CameraImpl and
 * ensures the attach-state map has an entry for the use case name, flags it and hands the name and
 * config on. Every other kind applies a BlockerConfigData through a BlockerActionHandler. It first
 * records a single-use flag, then branches on the config type to play a scratch-card intro, run a
 * click action or clear the blocker, and finally stores a timestamp with the ttl.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.f1
import com.application.zomato.R
import com.google.android.gms.internal.measurement.x3
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.util.BlockerActionHandler
import com.zomato.crystal.util.ScratchInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimViewData

/**
 * A runnable that, depending on [kind], either marks a use case active within
 * [Camera2CameraImpl] or applies a blocker config.
 */
class c0(val target: Any?, val kind: Int, val something: Any?, val pos: Any?) : Runnable{
    override fun run() {
        // Only 0 selects the camera branch; any other value, negative ones included, takes the
        // blocker branch.
        when(kind) {
            0 -> {
                target as Camera2CameraImpl
                val useCaseName = something as String
                // The session config may be null, and that null is both stored in a newly created
                // entry and passed to d.
                val sessionConfig = pos as SessionConfig?

                target.q("Use case $useCaseName ACTIVE")
                val attachState = target.a
                val attachInfoMap = attachState.a
                // On a miss, a new f1.a_2 built from sessionConfig is inserted. A repeated call
                // for the same name reuses the existing entry and keeps the config it was first
                // built with.
                var attachInfo = attachInfoMap[useCaseName] as f1.a_2?
                if (attachInfo == null) {
                    attachInfo = f1.a_2(sessionConfig)
                    attachInfoMap[useCaseName] = attachInfo
                }
                // Field c is set on new and existing entries alike, so a repeat call still leaves
                // the flag true.
                attachInfo.c = true
                attachState.d(useCaseName, sessionConfig)
                // H is called last, after the entry and d have been updated.
                target.H()
            }
            else -> {
                target as BlockerConfigData
                val blockerActionHandlerImpl = something as BlockerActionHandler
                val blockerItemData = pos as BlockerItemData
                // The x3.q result is used as a preference key only when it is non-empty; an empty
                // result skips the write of 1 entirely.
                val blockerConfigSingleUseId = x3.q(target.id).takeIf { it.isNotEmpty() }
                blockerConfigSingleUseId?.let { id ->
                    BasePreferencesManager.putInt(
                            id,
                            1
                        )
                }
                // Exact string matches pick the branch. Any other type, including null, falls
                // through to clearBlocker.
                if (target.type == "scratch_card_type_1") {
                    val helper = blockerActionHandlerImpl.scratchCardHelper
                    // This is a safe cast, so blockerData of another type leaves
                    // helper.blockerData null, and the size lookups below then use their
                    // fallbacks.
                    helper.blockerData = blockerItemData.blockerData as? ScratchCardBlockerDataType1
                    helper.blockerConfig = blockerItemData.blockerConfig
                    val interaction = helper.interaction
                    helper.introAnimView = interaction.getIntroAnimView()
                    val snippetData = helper.getSnippetData()
                    // The intro animation runs only when snippet data and an intro view both exist
                    // and the scratch card state equals 4. Otherwise the helper is reset and the
                    // snippet is refreshed.
                    if (snippetData != null && helper.introAnimView != null && interaction.getScratchCardState() == 4) {
                        helper.introAnimView?.listener = ScratchInteractionListener(helper)
                        val context = ResourceUtils.context
                        val scratchCardData = helper.blockerData
                        val image = scratchCardData?.image
                        // The aspect ratio falls back to 0.83 when the image or its ratio is
                        // missing.
                        val aspectRatio = image?.aspectRatio ?: 0.83f
                        // Width is the image width converted from dp to px, or else half the
                        // screen width. For example, a 1080 px screen gives 540.
                        val width = image?.width?.let { AtomicViewUtils.dpToPx(it) }
                            ?: (AtomicViewUtils.getScreenWidth() * 0.5).toInt()
                        // Height is the converted image height, or else width divided by the
                        // ratio. With width 540 and the 0.83 default, 540 / 0.83 ≈ 650.6, which
                        // truncates to 650.
                        val height = image?.height?.let { AtomicViewUtils.dpToPx(it) }
                            ?: (width / aspectRatio).toInt()
                        val dimension = context.resources.getDimension(R.dimen.size_100)
                        val bgAnimationUrl = scratchCardData?.bgAnimationData?.url
                        // The start size is a third of the final size, so 540x650 gives 180x216.
                        // The three Long values, the positive and negative dimension and the last
                        // float are passed positionally as given.
                        val introAnimData = ScratchCardIntroAnimViewData(
                            image,
                            bgAnimationUrl,
                            (width / 3.0f).toInt(),
                            (height / 3.0f).toInt(),
                            width,
                            height,
                            1000L,
                            800L,
                            500L,
                            dimension,
                            -dimension,
                            0.33333334f
                        )
                        helper.introAnimView?.setData(introAnimData)
                        // The impression is tracked only when both the provider holder and its
                        // tracking provider are present.
                        AtomicInit.providerHolder?.getTrackingProvider()?.trackImpression(helper.blockerData)
                    } else {
                        // snippetResponseData is captured before reset, whereas the snippetId
                        // passed below is read from the helper after reset.
                        val snippetResponseData = helper.blockerData?.snippetResponseData
                        helper.reset()
                        if (snippetData != null) {
                            snippetData.imageAlpha = 1.0f
                            interaction.refreshSnippet(snippetResponseData, helper.blockerData?.snippetId, false)
                        }
                    }
                } else if (target.type == "click_action") {
                    // Because of the safe cast, handleClickAction receives null when blockerData
                    // is not an ActionItemData.
                    blockerActionHandlerImpl.interaction.handleClickAction(blockerItemData.blockerData as? ActionItemData)
                } else {
                    blockerActionHandlerImpl.clearBlocker()
                }
                // This runs after every branch. With both id and ttl present, it stores "<current
                // millis>:<ttl>" under the key BLOCKER_ITEM_CONFIG: plus the id, so a ttl of 60 is
                // saved as "<millis>:60".
                if (target.id != null && target.ttl != null) {
                    BasePreferencesManager.putString(
                            i0.concat(
                                "BLOCKER_ITEM_CONFIG:",
                                target.id
                            ), "${System.currentTimeMillis()}:${target.ttl}"
                        )
                }
            }
        }
    }
}
