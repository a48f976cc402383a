package payments.zomato.paymentkit.basePaymentHelper

/** What listens to a page's payment helper: the view model of a page that pays through the payments kit (the gift cart and purchase pages). */
interface PaymentHelperListener
