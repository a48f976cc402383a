/*
 * Bundles three unrelated callbacks over two stored values, each casting them to the types it
 * needs. get() reads them as a local store and a batch result, applies the acknowledged mutations
 * to the stored documents, and then looks up the documents for the batch's keys. invoke() forwards
 * to a listener's v(). onMenuItemClick() reads them as a payment option and its screen, and either
 * opens a wallet recharge flow or sends a wallet removal request.
 */
package com.google.android.exoplayer2.analytics

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.application.zomato.R
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.util.Assert
import com.zomato.commons.network.Resource
import java.io.Serializable
import java.util.HashSet
import okhttp3.FormBody
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsRepository
import payments.zomato.paymentkit.paymentmethodsv2.RemoveWalletCallback
import payments.zomato.paymentkit.paymentszomato.utils.FormBodyUtils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.PaymentAnalytics
import payments.zomato.paymentkit.wallets.ZWallet

class t(
    val primary: Any?,
    val secondary: Any?
) : com.google.android.exoplayer2.util.q.a_2<Any?>, com.google.firebase.firestore.util.h_2<Any?>,
    androidx.palette.graphics.b_2.d_2, androidx.appcompat.widget.a2.c_2 {

    // Applies an acknowledged write batch to the stored documents and returns the affected documents.
    override fun get(): Any? {
        // Both casts throw ClassCastException unless primary and secondary hold these store and
        // result types.
        val localStore = primary as com.google.firebase.firestore.local.k_2
        val batchResult = secondary as com.google.firebase.firestore.model.mutation.h_2
        val batch = batchResult.a
        localStore.c.e(batch, batchResult.d)
        val mutations = batch.d
        val mutationResults = batchResult.c
        // Each key of the batch is visited once, and a key missing from batchResult.e stops the
        // method with an assertion failure.
        for (key in batch.b()) {
            val remoteDocuments = localStore.e
            val document: MutableDocument = remoteDocuments.a(key)
            val ackVersion = batchResult.e.c(key)
            Assert.hardAssert(ackVersion != null, "docVersions should contain every doc in the write.")
            // Results are applied only while the stored version is older than the acknowledged
            // one. For example, stored 5 against acknowledged 7 is applied, while stored 7 or 8 is
            // skipped.
            if (document.c.compareTo(ackVersion) < 0) {
                val size = mutations.size
                Assert.hardAssert(
                    mutationResults.size == size,
                    "Mismatch between mutations length (%d) and results length (%d)",
                    size,
                    mutationResults.size
                )
                // Mutations are applied in batch order, and only those whose key equals this
                // document's key, so several edits to one document stack in sequence.
                for (i in 0 until size) {
                    val mutation = mutations[i]
                    if (mutation.a.equals(document.a)) {
                        mutation.b(document, mutationResults[i])
                    }
                }
                // The document is written back through d, with batchResult.b, only when
                // document.m() is true after the mutations.
                if (document.m()) {
                    remoteDocuments.d(document, batchResult.b)
                }
            }
        }
        localStore.c.g(batch)
        localStore.c.a()
        localStore.d.c(batch.a)
        val documentsView = localStore.f
        val changedKeys = HashSet<com.google.firebase.firestore.model.h_2>()
        // Keys are gathered only for results whose b is non-empty. With three results that are
        // non-empty, empty and non-empty, the keys of mutations 0 and 2 go in, and the HashSet
        // collapses repeats of one key.
        for (i in 0 until mutationResults.size) {
            if (!mutationResults[i].b.isEmpty()) {
                changedKeys.add(mutations[i].a)
            }
        }
        // All documents for the gathered keys are fetched from documentsView.a in one call and
        // handed to g before the final lookup.
        documentsView.g(documentsView.a.getAll(changedKeys))
        // The lookup covers every key in the batch, not only the changed keys.
        return localStore.f.b(batch.b())
    }

    override fun invoke(listener: Any?) =
        (listener as b_2).v()

    /**
     * Any other pair of types makes the casts fail, and item ids other than the two handled here
     * do nothing.
     */
    override fun onMenuItemClick(item: MenuItem): Unit =
        with(primary as PaymentOption) {
            with(secondary as PaymentOptionsActivity) {
                when (item.itemId) {
                    R.id.renamedaction_recharge_wallet -> {
                        PaymentAnalytics.trackEventWithDefaults(
                            "SDKPaymentOptionsRechargeWalletTapped",
                            id.toString()
                        )
                        Bundle().apply bundle@{
                            putBoolean("ExternalWalletRechargeFragment", true)
                            // optionObject must be both Serializable and a ZWallet, or these casts
                            // throw.
                            putSerializable("wallet", (optionObject as Serializable))
                            // The type check ignores case, so TOPUP_WALLET also opens the top-up
                            // screen with request code 4, and every other wallet type goes to the
                            // fragment container with code 5.
                            if ("topup_wallet".equals((optionObject as ZWallet).type, true)) {
                                startActivityForResult(
                                    Intent(
                                        this@with,
                                        TopUpWalletActivity::class.java
                                    ).apply {
                                        putExtras(this@bundle)
                                    },
                                    4
                                )
                            } else {
                                startActivityForResult(
                                    Intent(
                                        this@with,
                                        PaymentsFragmentContainerActivity::class.java
                                    ).apply {
                                        putExtras(this@bundle)
                                    },
                                    5
                                )
                            }
                        }
                    }

                    R.id.renamedaction_remove_wallet -> {
                        val request = FormBody.Builder().apply {
                            FormBodyUtils.addParam(this, "wallet_id", id.toString())
                        }.build()
                        val repository: PaymentOptionsRepository = viewModel.repository
                        // Loading is set before the request is enqueued. If paymentsService is
                        // null, the safe calls skip the request, but the event below is still
                        // tracked.
                        repository.removeWalletLiveData.setValue(Resource.loading())
                        GlobalConfig.paymentsService?.removeWallet(request)?.enqueue(RemoveWalletCallback(repository))
                        PaymentAnalytics.trackEventWithDefaults(
                            "SDKPaymentOptionsRemoveWalletTapped",
                            id.toString()
                        )
                    }
                }
            }
        }

}
