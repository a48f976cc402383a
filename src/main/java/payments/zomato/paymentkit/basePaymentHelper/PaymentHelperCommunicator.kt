package payments.zomato.paymentkit.basePaymentHelper

/** What a page that takes payments through the payments kit's helper is, for that helper (the Zomato Pay cart is one). */
interface PaymentHelperCommunicator
