/*
 * Turns an input value into a result in one of several ways, chosen by the integer type, with the
 * stored source object as context. Type 0 ignores its input and moves a processing capture session
 * into the started state. Types 1 and 3 pass a Resource to a view-model mapper, and type 2 reacts
 * to a QR resolution Resource and returns its action data on success. Any other type turns a
 * submit-button state into a label string.
 */
package androidx.camera.camera2.internal

import android.content.res.Resources

import androidx.arch.core.util.Function
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.SessionProcessorSurface

import androidx.core.util.Preconditions
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.qrScanner.data.QrResolvedData
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.domain.ActionClickHandler
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

import java.util.ArrayList
import java.util.Arrays

import kotlin.NoWhenBranchMatchedException

import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState

/** Maps a value in one of several ways, selected by [type], using [source]. */
class SwitchFunction(val source: Any?, val type: Int): Function<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        when(type) {
            0 -> {
                val session = source as ProcessingCaptureSession

                // This branch needs the session to be initialized already; the check below throws
                // IllegalStateException otherwise.
                val captureSession: CaptureSession = session.d
                val isSessionInit =
                    ProcessingCaptureSession.ProcessorState.SESSION_INITIALIZED == session.i
                Preconditions.checkState(
                    isSessionInit,
                    "Invalid state state:" + session.i
                )
                val surfaces: MutableList<DeferrableSurface> =
                    session.g.b()
                val sessionProcessorSurfaces: MutableList<SessionProcessorSurface> =
                    ArrayList()
                for (surface in surfaces) {
                    Preconditions.checkState(
                        surface is SessionProcessorSurface,
                        "Surface must be SessionProcessorSurface"
                    )
                    sessionProcessorSurfaces.add(surface as SessionProcessorSurface)
                }
                h1(captureSession, sessionProcessorSurfaces)
                session.a.f()
                // The state moves forward only after h1 and session.a.f() return, so the pending
                // work below is replayed against a started session.
                session.i =
                    ProcessingCaptureSession.ProcessorState.ON_CAPTURE_SESSION_STARTED
                val sessionConfig: SessionConfig? = session.f
                // A session config stored while the session was not yet started is applied now.
                if (sessionConfig != null) {
                    session.b(sessionConfig)
                }
                if (session.j != null) {
                    val captureConfigs = Arrays.asList(session.j)
                    // The pending value is wrapped in a one-element list and cleared before c is
                    // called, so it is handed over only once.
                    session.j = null
                    session.c(captureConfigs)
                }
                return null
            }
            1 -> return ResMenuViewModelImpl.mapMenuResource(source as ResMenuViewModelImpl, value as Resource<*>)
            2 -> {
                val clickHandler = source as ActionClickHandler
                val resource = value as Resource<*>
                var data: ActionItemData? = null
                // The result branches on the status ordinal. Ordinal 0 returns the resolved action
                // data, ordinal 1 reports a failure, ordinal 2 shows loading, and any other
                // ordinal throws NoWhenBranchMatchedException.
                when (resource.status.ordinal) {
                    0 -> {
                        // The tracking event is sent only when a tracking provider is available,
                        // and the validation flag goes along as var5.
                        androidx.compose.foundation.text.selection.c_2.g?.getTrackingProvider()?.trackEvent(
                            resource.data as TrackingData?,
                            "data_validated",
                            mapOf(Pair("var5", clickHandler.validationFlag))
                        )
                        // The reset runnable is scheduled after the delay on both the success and
                        // failure paths, but not while loading.
                        clickHandler.handler.postDelayed(clickHandler.resetRunnable, clickHandler.delayMillis)
                        data = ((resource.data) as QrResolvedData?)?.actionData
                    }
                    1 -> {
                        clickHandler.handler.postDelayed(clickHandler.resetRunnable, clickHandler.delayMillis)
                        val qrData = resource.data as QrResolvedData?
                        val bottomSheet = qrData?.blockerData?.bottomSheet
                        clickHandler.failedLiveData.postValue(
                            when {
                                bottomSheet == null -> ZQRResolvingFailedData(
                                    resource.message ?: ResourceUtils.getString(R.string.qr_scan_error_msg)
                                )
                                else -> ZQRResolvingFailedData(
                                    dineBottomSheetData = ZDineBottomSheetData.Companion.fromBlockerData(bottomSheet)
                                )
                            }
                        )
                    }
                    2 -> {
                        // The loading state is set only when loading is not suppressed; either way
                        // this branch returns null.
                        if (!clickHandler.suppressLoading) {
                            clickHandler.viewModel.loadingState.setValue(Resource.Companion.loading(Resource.EMPTY_DATA))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return data
            }
            3 -> return DineWelcomeViewModelImpl.mapWelcomeResource(
                source as DineWelcomeViewModelImpl,
                value as Resource<*>
            )
            else -> {
                // Each submit-button state maps to its own string resource read from the Resources
                // passed in as source.
                return when (value as SubmitButtonState) {
                    SubmitButtonState.CHANGE_PAYMENT_METHOD -> (source as Resources).getString(
                        R.string.payments_change_payment_method
                    )
                    SubmitButtonState.PROCEED_TO_ADD_MONEY -> (source as Resources).getString(
                        R.string.renamedpayment_proceed_to_add_money
                    )
                    SubmitButtonState.ADD_PAYMENT_METHOD -> (source as Resources).getString(
                        R.string.renamedadd_payment_method
                    )
                }
            }
        }
    }
}
