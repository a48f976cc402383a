/*
 * Adapts one captured target to five callback interfaces, with kind choosing the behaviour where a
 * method has several cases. attachCompleter stores the completer on a u0.e_2 target, and invoke
 * forwards player or analytics state to a listener. onClick routes a view click to one of four
 * screens, onResult saves a DV token or tracks a failure event, and onSuccess rebuilds a push-type
 * set from target's fields. Every method casts target unchecked, so an instance must only be used
 * for callbacks that match the target it was built with.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.R
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.clevertap.android.sdk.pushnotification.m
import com.clevertap.android.sdk.task.OnSuccessListener
import com.datavisor.vangogh.face.DVTokenClient
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.b_2 as AnalyticsListener
import com.google.android.exoplayer2.k1
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.n as VideoSize
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.zomato.android.zcommons.permissions.StoragePermissionUtils
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener

/**
 * A callback wrapper whose behavior depends on [kind] and the captured [target].
 */
class c1(val target: Any?, val kind: Int) : CallbackToFutureAdapter.Resolver<Any?>, OnSuccessListener<Any?>, ListenerSet.Event<Any?>, DVTokenClient.InitResultListener, ActionClickListener {
    /**
     * The completer is kept in field a of the target, and the returned string only serves as the
     * future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        with(target as u0.e_2) {
            this.a = completer
        }
        return "waitFor3AResult"
    }

    /**
     * Kind 2 passes target.k() to onIsPlayingChanged, and kind 3 passes the target itself as the
     * video size. Any other kind calls y on the analytics listener.
     */
    override fun invoke(state: Any?) {
        when(kind) {
            2 -> {target as k1 ; state as Player.Listener ; state.onIsPlayingChanged(target.k())}
            3 -> {target as VideoSize ; state as Player.Listener ; state.onVideoSizeChanged(target)}
            else -> {target as AnalyticsListener.a_2 ; state as AnalyticsListener ; state.y(target)}
        }
    }

    /**
     * Kinds other than 0, 1 and 2 all go to the Crystal view model branch.
     */
    override fun onClick(viewModel: View?) {
        when(kind) {
            0 -> (target as UnlockFlowViewModel).interaction.buttonClick()
            1 -> (target as CoverPhotosViewModel).interaction.pickImage()
            2 -> {
                val activity = target as SelectMediaActivity
                // The activity's own permission handler and media type are used, and the false
                // flag and rationale string are passed through unchanged.
                StoragePermissionUtils.requestStoragePermission(
                    activity,
                    activity.permissionHandler,
                    false,
                    R.string.permission_storage_rationale,
                    activity.storagePermissionMediaType
                )
            }
            else -> with(target as CrystalFragmentV3VMImpl) {
                // Both LiveData flags end up true, with the start flag set first.
                startDelayedActionLD.value = true
                delayedActionTriggeredLD.value = true
            }
        }
    }

    /**
     * Error code 0 saves the token under dv_token. Codes 1 to 12 map to specific messages, and any
     * other code, negatives included, reports the no-network text.
     */
    override fun onResult(token: String?, errorCode: Int) {
        if (errorCode == 0) {
            BasePreferencesManager.putString("dv_token", token)
        } else {
            val eventBuilder = TablesTracker.builder()
            eventBuilder.eventName = "DV_TOKEN_INIT_FAILED"
            val errorResId = when (errorCode) {
                1 -> R.string.encryption_error
                2 -> R.string.signature_error
                3 -> R.string.decryption_error
                4 -> R.string.message_error
                5 -> R.string.network_connect_error
                6 -> R.string.server_400
                7 -> R.string.server_500
                8 -> R.string.access_key_error
                9 -> R.string.timeout_error
                10 -> R.string.anomaly_error
                11 -> R.string.sdk_anomaly
                12 -> R.string.fields_missing_error
                else -> R.string.no_network_error
            }
            // The tracked value is the resolved message text, not the numeric code; for example,
            // code 7 sends the server_500 string.
            eventBuilder.eventValue = ResourceUtils.getString(errorResId)
            Jumbo.trackEvent(eventBuilder.build())
        }
    }

    /**
     * Every element of a_5 is added to d first, then the pushType of each entry in c is removed,
     * so removals win. For example, a_5 {A, B} with c types {B} leaves A added and B absent.
     */
    override fun onSuccess(result: Any?) {
        with(target as m) {
            d.addAll(a_5)
            for (provider in c) {
                d.remove(provider.pushType)
            }
        }
    }
}
