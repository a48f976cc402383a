package payments.zomato.paymentkit.banksv2.recyclerview

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The bank options page's list: the kit's universal adapter, its rows the banks' items. */
typealias BankOptionsAdapter = UniversalAdapter
