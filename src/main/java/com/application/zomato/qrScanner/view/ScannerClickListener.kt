package com.application.zomato.qrScanner.view

/** The name some screens give [ClickDispatcher] (the user header's check-in tag, 1; the order-tracking screen V2's back arrow, 22). */
typealias ScannerClickListener = ClickDispatcher
