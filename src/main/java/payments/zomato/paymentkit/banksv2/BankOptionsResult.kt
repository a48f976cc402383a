package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.banks.ZBank
import java.io.Serializable

/** A bank picked on the bank options page, to be handed back under [resultKey]. */
class BankOptionsResult(val resultKey: String, val bank: ZBank) : Serializable
