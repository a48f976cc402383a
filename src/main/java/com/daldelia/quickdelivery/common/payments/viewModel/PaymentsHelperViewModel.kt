package com.daldelia.quickdelivery.common.payments.viewModel

import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository

/**
 * The quick-delivery screens' payment helper, over the repository its payment calls go through.
 */
class PaymentsHelperViewModel(val repository: PaymentRepository) : ViewModel()
