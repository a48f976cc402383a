package payments.zomato.paymentkit.paymentmethodsv2

/** Which payment options page shows: picking a method to pay, or managing the saved ones. */
enum class PaymentOptionsPageType { SELECT, MANAGE }
