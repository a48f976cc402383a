package payments.zomato.paymentkit.paymentspagev5.ui

import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

/** The payment options page in its version 5 (on when [payments.zomato.paymentkit.common.GlobalConfig.isPaymentsPageV5Enabled]): the same options page. */
class PaymentsOptionsActivityV5 : PaymentOptionsActivity()
