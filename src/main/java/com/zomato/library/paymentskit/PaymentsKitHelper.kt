package com.zomato.library.paymentskit

/** The payments kit's helper of a page that pays through it (the gift purchase page's view model holds one). */
class PaymentsKitHelper
