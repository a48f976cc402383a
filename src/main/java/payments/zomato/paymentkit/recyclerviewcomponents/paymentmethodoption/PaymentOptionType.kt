package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/** The kinds of payment method that share one class: a bank paid through net banking or by a transfer. */
enum class PaymentOptionType {
    BANK,
    BANK_TRANSFER,
}
