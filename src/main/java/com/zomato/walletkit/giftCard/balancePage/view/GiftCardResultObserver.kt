/*
 * Implements one LiveData observer shared by several screens. caseId picks a branch, and that
 * branch casts target to its screen type and the emitted value to its payload type. A mismatch
 * between the two throws a ClassCastException. Case 0 shows an overlay on the gift card claim
 * fragment. Case 1 attaches a no-CVV fragment to the wallet cart. Case 2 returns a chosen bank as
 * an activity result. Case 3 renders credit line wallet states. Case 4 finishes the retry sheet's
 * host activity. Case 5 toasts a message. Any other id drives bank transfer verification.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import payments.zomato.paymentkit.banksv2.BankOptionsResult
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletState
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.PaymentAnalytics
import payments.zomato.paymentkit.tracking.TrackingDispatcher
import payments.zomato.paymentkit.ui.utils.PaymentsUiUtils
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

class GiftCardResultObserver(
    private val target: Any,
    private val caseId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(caseId) {
            0 -> {
                val observer = target as GiftCardClaimFragment
                // A null value is still handed to setItem, and the overlay is made visible either
                // way.
                val overlayData = value as NitroOverlayData?
                observer.nitroOverlay?.setItem(overlayData)
                observer.nitroOverlay?.visibility = View.VISIBLE
            }
            1 -> {
                val observer = target as ZWalletCartFragment
                val verifyData = value as NoCvvDetailsData?
                with(observer) {
                    verifyData?.let {
                        // Attaching happens only while the fragment is added, its activity is
                        // neither finishing nor destroyed, and no fragment tagged NoCvvFragment
                        // exists yet. This keeps repeated emissions from stacking copies.
                        if (isAdded) {
                            activity?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed
                                    && activity.supportFragmentManager.findFragmentByTag(
                                        "NoCvvFragment"
                                    ) == null
                                ) {
                                    // Without the container view nothing is attached. Otherwise
                                    // the container is shown first, and the new fragment is added
                                    // into it by its view id.
                                    noCvvFlowContainer?.let {
                                        it.visibility = View.VISIBLE

                                        val newFragment: NoCvvFragment = NoCvvFragment.create(verifyData)
                                        // An exception from the transaction is sent to the
                                        // payments tracker if one is configured, and is otherwise
                                        // dropped.
                                        try {
                                            val fragmentManager: FragmentManager = activity.supportFragmentManager
                                            fragmentManager.beginTransaction().apply {
                                                add(it.id, newFragment, "NoCvvFragment")
                                                commit()
                                            }
                                        } catch (e: Exception) {
                                            val paymentsHelper = GlobalConfig.paymentsTracker
                                            paymentsHelper?.let { helper ->
                                                TrackingDispatcher.dispatchException(helper, e, null)
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
            2 -> {
                val activity = target as BankOptionsActivity
                // Unlike the other branches, the value is cast as non-null, so this branch expects
                // a BankOptionsResult on every emission.
                val bankOptionsResult = value as BankOptionsResult
                with(activity) {
                    val bankSelectedInternal: Intent = Intent().apply {
                        // The bank is stored under the key that the result carries. The same key
                        // goes to analytics along with the bank id.
                        val key: String = bankOptionsResult.resultKey
                        putExtra(key, bankOptionsResult.bank)

                        PaymentAnalytics.trackEventWithDefaults(
                            "SDKBankOptionsBankSelected",
                            bankOptionsResult.bank.id.toString(),
                            bankOptionsResult.resultKey
                        )
                    }
                    val intent: Intent = bankSelectedInternal
                    val result: Int = Activity.RESULT_OK
                    // The result is set before finish so the calling activity receives the
                    // selected bank with RESULT_OK.
                    this.setResult(result, intent)
                    this.finish()
                }
            }
            3 -> {
                val activity = target as CreditLineWalletSignUpActivity
                val state = value as CreditLineWalletState?
                with(activity) {
                    // A null state, or any state not listed here, leaves the screen unchanged.
                    when (state) {
                        is CreditLineWalletState.CreditLineWalletLoaded -> {
                            // A loaded state recolours the background and the status bar with
                            // themeColor100.
                            background?.background = ColorDrawable(
                                ResourceUtils.getColorFromAttr(
                                    R.attr.themeColor100
                                )
                            )
                            window.apply {
                                // This flag must be set for the window to draw the statusBarColor
                                // assigned next.
                                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                statusBarColor = ResourceUtils.getColorFromAttr(R.attr.themeColor100)
                            }

                            // The empty or error view is hidden before the limit and grace period
                            // texts are filled in and animated in.
                            noContentView.visibility = View.GONE

                            creditLimitAmountText.let {
                                it.text = state.data.creditLimitText()
                                PaymentsUiUtils.animateIn(it)
                            }

                            gracePeriodMessageText.let {
                                it.text = state.data.gracePeriodMessage()
                                PaymentsUiUtils.animateIn(it)
                            }
                        }
                        CreditLineWalletState.CreditLineWalletError -> {
                            noContentView.setErrorState(activity)
                        }
                        CreditLineWalletState.CreditLineWalletEmpty -> {
                            noContentView.showEmpty()
                        }
                        else -> {
                        }
                    }
                }
            }
            4 -> {
                val activity = target as RetryV2BottomSheetFragment
                val intent = value as Intent?
                with(activity) {
                    // The host activity is finished with RESULT_OK and the emitted intent, which
                    // may be null. This happens only while the sheet is added and the activity is
                    // still alive.
                    if (isAdded) {
                        this.activity?.let {
                            if (!it.isFinishing && !it.isDestroyed) {
                                it.setResult(Activity.RESULT_OK, intent)
                                it.finish()
                            }
                        }
                    }
                }
            }
            5 -> {
                val activity = target as TopUpWalletActivity
                val data = value as String?
                data?.let {
                    Toast.makeText(activity.applicationContext, it, Toast.LENGTH_SHORT).show()
                    // Resetting the source to null keeps the same message from being shown again.
                    // The resulting null emission is skipped by the let above.
                    activity.viewModel.resultLiveData.value = null
                }
            }
            else -> {
                val verificationActivity = target as BankTransferVerificationActivity
                val integer = value as Int?
                when (integer) {
                    // The values 0 and 1 both call id() on the verification activity. Null and any
                    // other value do nothing.
                    0, 1 -> {
                        verificationActivity.id()
                    }
                }
            }
        }
    }
}
