package com.zomato.crystal.util

import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The invoice download that waits for the storage permission: its action and who hears how it ended. */
class DownloadInvoiceHelper(var actionItemData: ActionItemData?, var actionCallback: ActionCallback?)
