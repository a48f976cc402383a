package payments.zomato.paymentkit.basePaymentHelper

/** What the payments kit calls back on a page that pays through it: the gift purchase page's view model is one. */
interface PaymentHelperCallbacks
